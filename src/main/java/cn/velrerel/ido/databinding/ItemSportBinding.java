/*
 * Data-binding class for one sport list row. It holds the row's views and a SportItemEntity, and
 * redraws the row's text and divider when the item changes. The constructor maps four views out of
 * the inflated root, clears their tags and calls invalidateAll, which marks everything dirty and
 * asks for a rebind. setItem stores the item, sets a dirty bit and requests a rebind.
 * executeBindings later takes and clears the dirty bits under the lock, then writes the text, the
 * text colour and the divider visibility. bind only accepts a view whose tag equals the expected
 * layout tag.
 */
package cn.velrerel.ido.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.sport.entity.SportItemEntity;

public class ItemSportBinding extends ViewDataBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	public final ImageView ivSportType;
	@NonNull
	private final LinearLayout layoutRoot;
	@NonNull
	private final TextView tvSportText;
	@NonNull
	private final View viewDivider;
	@Nullable
	private SportItemEntity item;
	/**
	 * Bit 0x1 marks the item as changed and 0x4 marks a full invalidation. Starting at -1 sets
	 * every bit, so bindings are pending before the first rebind.
	 */
	private long mDirtyFlags = -1;

	static {
		sViewsWithIds = new SparseIntArray();
		// Only the image view has an id entry, at bindings index 3. The root, the text view and
		// the divider are taken from indexes 0, 1 and 2 and have their tags cleared after mapping.
		sViewsWithIds.put(R.id.iv_sport_type, 3);
	}

	public ItemSportBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
		this.ivSportType = (ImageView)bindings[3];
		this.layoutRoot = (LinearLayout)bindings[0];
		this.layoutRoot.setTag(null);
		this.tvSportText = (TextView)bindings[1];
		this.tvSportText.setTag(null);
		this.viewDivider = (View)bindings[2];
		this.viewDivider.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// 0x4 alone is enough, because executeBindings tests the mask 0x5, which covers both
			// this bit and the item bit 0x1.
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			return mDirtyFlags != 0;
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Only variable id 1 is handled. Any other id returns false, so the caller learns that the
		// variable does not belong to this layout.
		if (1 == variableId) {// BR.item
			setItem((SportItemEntity) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setItem(@Nullable SportItemEntity Item) {
		this.item = Item;
		synchronized(this) {
			// OR-ing keeps any other pending bit, such as 0x4 from invalidateAll, until
			// executeBindings clears them all at once.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
		// The constructor passes 0 observed fields, so this never reports a change. Edits made
		// inside the item show only after setItem or invalidateAll.
		return false;
	}
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// The flags are copied and cleared under the lock. A setItem arriving during the
			// rebind then sets fresh bits for the next pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		SportItemEntity item = this.item;
		boolean itemIsSelected = false;
		int itemIsSelectedTextColor = 0;
		int itemIsSelectedVisibility = 0;
		int itemGetTextRes = 0;

		if ((dirtyFlags & 0x5L) != 0) {


				// With a null item, itemIsSelected stays false, so the colour and visibility below
				// take the unselected branch.
				if (item != null) {
					// read item.textRes
					itemGetTextRes = item.getTextRes();
					// read item.isSelected
					itemIsSelected = item.isSelected();
				}
			if((dirtyFlags & 0x5L) != 0) {
				if(itemIsSelected) {
						// 0x10 and 0x40 record the selected branch of the colour and visibility
						// expressions; 0x8 and 0x20 record the unselected one.
						dirtyFlags |= 0x10L;
						dirtyFlags |= 0x40L;
				}
				else {
						dirtyFlags |= 0x8L;
						dirtyFlags |= 0x20L;
				}
			}


				// read item.isSelected ? @color/color_333333 : @color/color_999999
				itemIsSelectedTextColor = itemIsSelected ? getColorFromResource(tvSportText, R.color.color_333333) : getColorFromResource(tvSportText, R.color.color_999999);
				// read item.isSelected ? View.VISIBLE : View.INVISIBLE
				itemIsSelectedVisibility = itemIsSelected ? View.VISIBLE : View.INVISIBLE;
		}
		// batch finished
		if ((dirtyFlags & 0x5L) != 0) {

			// Text, colour and divider are written only when the item bit or the full-invalidation
			// bit was set. A rebind with neither bit set leaves the views untouched.
			this.tvSportText.setText(itemGetTextRes);
			this.tvSportText.setTextColor(itemIsSelectedTextColor);
			this.viewDivider.setVisibility(itemIsSelectedVisibility);
		}
	}
	@NonNull
	public static ItemSportBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// The root tag must be exactly "layout/item_sport_0"; otherwise a RuntimeException names
		// the tag actually found, so a view from another layout cannot be bound.
		if (!"layout/item_sport_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ItemSportBinding(bindingComponent, view);
	}
}
