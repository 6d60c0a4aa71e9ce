#!/usr/bin/env bash
# The app's start (README, "Start"): the stand-in for the app's server on a free port of 127.0.0.1, then the host
# program start.AppStart (src/test/java) under Robolectric: the Application from the manifest, the stand-in band on
# the air, the launcher activity and what it starts. Prints the screen it reaches and draws it to a PNG
# (first argument, default target/start/screen.png).
set -euo pipefail
cd "$(dirname "$0")/.."
png=$(realpath -m "${1:-target/start/screen.png}")
mkdir -p target/app-server target/start
javac -nowarn -d target/app-server stubs/server/AppServer.java
port=$(python3 -c 'import socket; s = socket.socket(); s.bind(("127.0.0.1", 0)); print(s.getsockname()[1])')
java -cp target/app-server server.AppServer "$port" stubs/server/data target/start/server.log &
server=$!
trap 'kill $server 2>/dev/null || true' EXIT
for _ in $(seq 50); do (echo > /dev/tcp/127.0.0.1/"$port") 2>/dev/null && break; sleep 0.2; done
mvn -q -B -DskipTests test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/start/cp.txt
java -Xmx3g -Drobolectric.usePreinstrumentedJars=false -Dvelrerel.server=http://127.0.0.1:"$port"/ \
  -Dvelrerel.start.png="$png" -cp "target/test-classes:target/classes:$(cat target/start/cp.txt)" start.AppStart
