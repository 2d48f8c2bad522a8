package com.dravonex.healthy.adapter;

import android.content.Context;

import com.chad.library.adapter.base.a_2;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravonex.healthy.service.bean.PGroupWrapper;

import e8.e_2;
import e8.h_2;

import java.util.List;

public final class MultiSubAdapter extends a_2<PGroupWrapper, BaseViewHolder> {
   public static final MultiSubAdapter.Companion Companion = new MultiSubAdapter.Companion((e_2)null);

   @Override
   protected void l(BaseViewHolder holder, PGroupWrapper item) {
      h_2.c(holder, "holder");
      h_2.c(item, "item");
      // Types 0 and 1 set the same title on the same view; any other type gets no text.
      switch(item.getItemType()) {
      case 0:
         holder.setText(2131297073, item.getTitle());
         break;
      case 1:
         holder.setText(2131297073, item.getTitle());
      }

   }

   public MultiSubAdapter(Context context) {
      super((List)null, 1, (e_2)null);
      h_2.c(context, "context");
      // Every type registered here needs a matching case in l().
      this.b0(0, 2131493011);
      this.b0(1, 2131493010);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(e_2 marker) {
         this();
      }
   }
}
