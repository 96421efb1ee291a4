package app.ringtone.ui;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.garrenor.call.ringtones.songs.music.ringtonedownload.ActivitySavedRingtones;
import com.garrenor.call.ringtones.songs.music.ringtonedownload.R;

import base.BaseActivity;
import base.ConfirmDialogBuilder;
import base.DialogParams;
import base.RingtoneItem;
import model.Language;
import model.Ringtone;

public final class RingtoneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Listeners and dialogs cast this to a concrete activity that must match kind, such as
   * ActivitySavedRingtones for the permission dialog or ActivityFavourite for favourite removal.
   */
  public final BaseActivity activity;
  public final Context context;
  /**
   * Raw list whose element type depends on kind: Language for 0, Ringtone for 1 and String file
   * paths for 2.
   */
  public final java.util.ArrayList items;
  public final int kind;

  public RingtoneAdapter(BaseActivity baseActivity, Context context, java.util.ArrayList arrayList, int kind) {
    super();
    this.kind = kind;
    this.activity = baseActivity;
    this.context = context;
    this.items = arrayList;
  }

  @Override
  public final int getItemCount() {
    switch (this.kind) {
      case 0:
      case 1: {
        // Kinds 0 and 1 treat a null list as empty.
        return this.items != null ? this.items.size() : 0;
      }

      default: {
        return this.items.size();
      }
    }
  }

  @Override
  public final int getItemViewType(int p) {
    switch (this.kind) {
      case 1: {
        // A Ringtone named "applovin" marks an ad row and gets type 1; every other row gets type
        // 2. For example, a list of A, applovin, B yields types 2, 1, 2.
        if (((Ringtone) this.items.get(p)).name != null && ((Ringtone) this.items.get(p)).name.equals("applovin")) {
          return 1;
        }
        return 2;
      }
      case 2: {
        // For saved files the marker is the path string itself; a null entry counts as an ordinary
        // row of type 2.
        if (this.items.get(p) != null && ((java.lang.String) this.items.get(p)).equals("applovin")) {
          return 1;
        }
        return 2;
      }

      default: {
        return 0;
      }
    }
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    switch (this.kind) {
      case 0: {
        if (holder instanceof LanguageViewHolder) {
          ((LanguageViewHolder) holder).selectedView.setChecked(((Language) this.items.get(position)).isSelected);
          java.lang.String lang = ((Language) this.items.get(position)).langName;
          ((LanguageViewHolder) holder).nameView.setText(lang);
          int flag = ((Language) this.items.get(position)).countryFlag;
          ((LanguageViewHolder) holder).flagView.setImageResource(flag);
        }
        break;
      }
      case 1: {
        // Banner rows filled their ad when the holder was created, so binding skips them.
        if (holder.getItemViewType() != 1) {
          if (holder instanceof RingtoneViewHolder) {
            java.lang.String name = ((Ringtone) this.items.get(position)).name;
            ((RingtoneViewHolder) holder).nameText.setText(name);
            // isFavourite must be non-null; "yes" shows the filled icon and any other value shows
            // the empty one.
            if (((Ringtone) this.items.get(position)).isFavourite.equals("yes")) {
              ((RingtoneViewHolder) holder).favouriteButton.setImageResource(R.drawable.vec_favourite);
            }
            else {
              ((RingtoneViewHolder) holder).favouriteButton.setImageResource(R.drawable.vec_favourite_empty);
            }
            // Mode 0 handles favourite removal and mode 1 opens the ringtone screen; both keep the
            // position they were given at bind time.
            final RingtoneItemClickListener favListener = new RingtoneItemClickListener(this, position, 0);
            ((RingtoneViewHolder) holder).favouriteButton.setOnClickListener(favListener);
            final RingtoneItemClickListener itemListener = new RingtoneItemClickListener(this, position, 1);
            ((RingtoneViewHolder) holder).layout.setOnClickListener(itemListener);
          }
        }
        break;
      }
      default: {
        if (holder.getItemViewType() != 1) {
          if (holder instanceof SavedRingtoneViewHolder) {
            // Only the file name part of the stored path is shown; for example, /a/b/tone.mp3
            // displays tone.mp3.
            java.lang.String path = (java.lang.String) this.items.get(position);
            java.io.File file = new java.io.File(path);
            java.lang.String name = file.getName();
            ((SavedRingtoneViewHolder) holder).nameText.setText(name);
            // ActionClickListener mode 0 goes on the whole row and mode 1 goes on the play button.
            final ActionClickListener openListener = new ActionClickListener(this, position, 0);
            ((SavedRingtoneViewHolder) holder).layout.setOnClickListener(openListener);
            final ActionClickListener buttonListener = new ActionClickListener(this, position, 1);
            ((SavedRingtoneViewHolder) holder).playButton.setOnClickListener(buttonListener);
          }
        }
        break;
      }
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
    switch (this.kind) {
      case 0: {
        android.view.View view = LayoutInflater.from(this.context).inflate(R.layout.model_language, null);
        return new LanguageViewHolder(this, view);
      }
      case 1: {
        if (viewType == 1) {
          android.view.View adView = LayoutInflater.from(this.context).inflate(R.layout.model_inline_banner, null);
          return new BannerViewHolder(this, adView);
        }
        // Inflating against parent without attaching it lets the row keep the layout params of its
        // parent.
        return new RingtoneViewHolder(LayoutInflater.from(this.context).inflate(R.layout.model_ringtone, parent, false));
      }

      default: {
        if (viewType == 1) {
          android.view.View adView = LayoutInflater.from(this.context).inflate(R.layout.model_inline_banner, null);
          // The saved list uses the three-argument constructor, which loads ads the same way as
          // the two-argument one.
          return new BannerViewHolder(this, adView, 0);
        }
        android.view.View ringtone = LayoutInflater.from(this.context).inflate(R.layout.model_saved_ringtone, parent, false);
        return new SavedRingtoneViewHolder(ringtone);
      }
    }
  }

  /**
   * Adds the file to MediaStore and makes it the system default. ringtoneType chooses both the
   * flag (TYPE_RINGTONE sets is_ringtone, TYPE_NOTIFICATION sets is_notification) and the
   * RingtoneManager type. Returns false only when the API 29+ copy fails.
   */
  public static boolean setAsDefaultRingtone(RingtoneAdapter adapter, Context context, java.io.File file, int ringtoneType) {
    // The title comes from the file name and the MIME type is fixed to MP3, whatever the file
    // actually holds.
    android.content.ContentValues v = new android.content.ContentValues();
    v.put("title", file.getName());
    v.put("mime_type", "audio/mpeg");
    // For any other type no is_ flag is set, but the default of that type is still replaced below.
    if (android.media.RingtoneManager.TYPE_RINGTONE == ringtoneType) {
      v.put("is_ringtone", true);
    }
    else if (android.media.RingtoneManager.TYPE_NOTIFICATION == ringtoneType) {
      v.put("is_notification", true);
    }
    // On Android 10 and later, a new MediaStore row is inserted and the file's bytes are copied
    // into it through the content resolver.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
      final android.net.Uri insertedUri = context.getContentResolver().insert(android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, v);
      try {
        try (java.io.OutputStream fos = context.getContentResolver().openOutputStream(insertedUri)) {
          // The buffer is sized to hold the whole file in one read, using file.length() cast to
          // int.
          byte[] arr = new byte[(int) file.length()];
          try {
            java.io.BufferedInputStream bif = new java.io.BufferedInputStream(new java.io.FileInputStream(file));
            bif.read(arr, 0, arr.length);
            bif.close();
            fos.write(arr);
            fos.close();
            fos.flush();
          }
          catch (
              java.io.IOException ignored) {
            // An IO failure returns false before setActualDefaultRingtoneUri runs, so the system
            // default stays unchanged.
            return false;
          }
        }
      }
      catch (
          java.lang.Exception ignored) {
        return false;
      }
      android.media.RingtoneManager.setActualDefaultRingtoneUri(context, ringtoneType, insertedUri);
      return true;
    }
    // Before Android 10, the row points at the file itself through the _data column.
    v.put("_data", file.getAbsolutePath());
    final android.net.Uri contentUri = android.provider.MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
    // Any existing row for the same path is deleted first, so the insert does not add a second
    // entry for one file.
    context.getContentResolver().delete(contentUri, "_data=?", new java.lang.String[]{file.getAbsolutePath()});
    final android.net.Uri insertedUri = context.getContentResolver().insert(contentUri, v);
    android.media.RingtoneManager.setActualDefaultRingtoneUri(context, ringtoneType, insertedUri);
    return true;
  }

  public static void showPermissionDialog(RingtoneAdapter adapter) {
    // Builds a grant and close confirmation dialog, with DialogClickListener mode 0 on grant and
    // mode 1 on close; adapter.activity must be an ActivitySavedRingtones.
    final ConfirmDialogBuilder builder = new ConfirmDialogBuilder(adapter.context);
    final ActivitySavedRingtones parentActivity = (ActivitySavedRingtones) adapter.activity;
    builder.setTitle(parentActivity.getResources().getString(R.string.permission_needed));
    builder.setMessage(parentActivity.getResources().getString(R.string.need_this_permission));
    builder.setPositiveButton(parentActivity.getResources().getString(R.string.text_grant), new DialogClickListener(adapter, 0));
    builder.setNegativeButton(parentActivity.getResources().getString(R.string.text_close), new DialogClickListener(adapter, 1));
    builder.create();
    builder.show();
  }

  public final void showRingtoneOptions(Context context, java.lang.String path) {
    // Everything, including show, runs in one try block; any exception is swallowed and no dialog
    // appears.
    try {
      final ConfirmDialogBuilder builder = new ConfirmDialogBuilder(context);
      android.view.View v = LayoutInflater.from(context).inflate(R.layout.dialog_ringtone_apply, null);
      builder.setView(v);
      ((DialogParams) builder.params).cancelable = false;
      final RingtoneItem dialog = builder.create();
      dialog.show();
      // Each action button gets a RingtoneActionListener that holds the dialog, context and path.
      // Modes 0, 1 and 2 set the ringtone, set the notification sound and delete. The share button
      // uses a constructor without a mode.
      v.findViewById(R.id.btn_set_ringtone).setOnClickListener(new RingtoneActionListener(this, dialog, context, path, 0));
      v.findViewById(R.id.btn_set_notification).setOnClickListener(new RingtoneActionListener(this, dialog, context, path, 1));
      v.findViewById(R.id.btn_music_delete).setOnClickListener(new RingtoneActionListener(this, dialog, context, path, 2));
      v.findViewById(R.id.btn_close).setOnClickListener(new DialogCloseListener(this, 2, dialog));
      v.findViewById(R.id.btn_share_file).setOnClickListener(new RingtoneActionListener(this, dialog, path, context));
    }
    catch (
        java.lang.Exception ignored) {}
  }
}
