package android.databinding;

import cn.velrerel.ido.R;
import cn.velrerel.ido.databinding.ItemSportBinding;

/**
 * What the Android build tool generates for an app that uses data binding: DataBindingUtil finds the binding of a
 * layout through it. The app has one bound layout, item_sport (root tag "layout/item_sport_0"), with the variable
 * item (BR id 1).
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 19;

    public DataBinderMapper() {
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
        if (layoutId == R.layout.item_sport) {
            return ItemSportBinding.bind(view, bindingComponent);
        }
        return null;
    }

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, android.view.View[] views, int layoutId) {
        // no bound layout has a merge root
        return null;
    }

    int getLayoutId(String tag) {
        if ("layout/item_sport_0".equals(tag)) {
            return R.layout.item_sport;
        }
        return 0;
    }

    String convertBrIdToString(int id) {
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }

    private static class InnerBrLookup {
        static String[] sKeys = new String[]{"_all", "item"};
    }
}
