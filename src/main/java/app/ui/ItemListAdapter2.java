package app.ui;

import android.content.Context;

import java.util.ArrayList;

import adapter.ItemAdapter;

public final class ItemListAdapter2 extends ItemAdapter {
  public ArrayList items;
  public Context context;

  @Override
  public final int getItemCount() {
    return this.items.size();
  }
}
