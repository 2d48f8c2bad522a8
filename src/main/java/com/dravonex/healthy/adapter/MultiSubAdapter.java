/*
 * A multi-type list adapter that shows PGroupWrapper items in one of two layouts, chosen by each
 * item's type: 0 uses the sub-title layout and 1 the sub-item layout. Both cases bind the item's
 * title into the same view id, tv_sub_item, so both layouts must contain it. The adapter starts
 * with no data, and the context is checked for null but not stored.
 */
package com.dravonex.healthy.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravonex.healthy.R;
import com.dravonex.healthy.service.bean.PGroupWrapper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MultiSubAdapter extends BaseMultiItemQuickAdapter<PGroupWrapper, BaseViewHolder> {
   public static final MultiSubAdapter.Companion Companion = new MultiSubAdapter.Companion((DefaultConstructorMarker)null);

   @Override
   protected void convert(BaseViewHolder holder, PGroupWrapper item) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      Intrinsics.checkNotNullParameter(item, "item");
      // An item whose type is neither 0 nor 1 binds nothing.
      switch(item.getItemType()) {
      case 0:
         holder.setText(R.id.tv_sub_item, item.getTitle());
         break;
      case 1:
         holder.setText(R.id.tv_sub_item, item.getTitle());
      }

   }

   public MultiSubAdapter(Context context) {
      // A null list starts the base adapter with no items.
      super((List)null);
      Intrinsics.checkNotNullParameter(context, "context");
      // Every type registered here needs a matching case in convert().
      this.addItemType(0, R.layout.item_sub_title);
      this.addItemType(1, R.layout.item_sub_item);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
