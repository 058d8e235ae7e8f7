/*
 * doInBackground reads files and builds an untyped list off the main thread. onPostExecute then
 * runs on the main thread and hands that list to a new adapter, so views are touched only there.
 * The activity passed in must match the mode, DashboardActivity for 0 and StickerDetailActivity
 * for 1, because both steps cast it.
 */
package tasks;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;


import app.sticker.ui.ItemAdapter;
import app.sticker.ui.StickerDetailAdapter;

import com.syvano.islamicstickers.Activities.DashboardActivity;
import com.syvano.islamicstickers.Activities.StickerDetailActivity;

import handlers.StickerDetailHandler;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

import stickers.StickerFile;
import stickers.StickerPack;

/**
 * Reads the unpacked data (<external cache>/data) off the main thread. Mode 0: the pack list
 * (contents.json) into the dashboard's sticker list. Mode 1: the sticker_* files of the detail
 * screen's pack folder into its sticker list. Missing data gives an empty list. A cancelled task
 * never reaches onPostExecute, so it leaves the screen alone.
 */
public final class DataLoadTask extends AsyncTask<Void, Void, ArrayList> {
    public final Activity activity;
    public final int mode;

    /**
     * dataType is 1 for a free pack folder, 2 for a premium item; nothing reads it, as a premium
     * item has no folder and so lists empty.
     */
    public DataLoadTask(Activity activity, int mode, int dataType) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    protected ArrayList doInBackground(Void... voids) {
        ArrayList list = new ArrayList();
        File data = new File(activity.getExternalCacheDir(), "data");
        if (mode == 0) {
            try {
                String json = new String(Files.readAllBytes(new File(data, "contents.json").toPath()), StandardCharsets.UTF_8);
                // Expects an object holding a packs array. Each record needs identifier, name,
                // subtitle, tray and preview, and getString throws on a missing key, which ends
                // the loop at that record.
                JSONArray packs = new JSONObject(json).getJSONArray("packs");
                for (int i = 0; i < packs.length(); i++) {
                    JSONObject rec = packs.getJSONObject(i);
                    StickerPack pack = new StickerPack();
                    pack.identifier = rec.getString("identifier");
                    pack.name = rec.getString("name");
                    pack.subtitle = rec.getString("subtitle");
                    pack.iconImage = rec.getString("tray");
                    pack.previewImage = rec.getString("preview");
                    // A pack is added only after all five reads succeed, so a failing record is
                    // never half-added. With five records where index 2 lacks tray, the list holds
                    // indexes 0 and 1, and 3 and 4 are never read.
                    list.add(pack);
                }
            } catch (Exception e) {
                // No pack list (data not unpacked) or a bad record: the packs read so far are shown.
                Log.e("DataLoadTask", "Pack list not read", e);
            }
        } else {
            // File.list returns null when the path is not a readable folder, and the null check
            // turns that into an empty list.
            String[] names = new File(data, ((StickerDetailActivity) activity).packIdentifier).list();
            if (names != null) {
                // Sorted in String order, so sticker_10 comes before sticker_2; File.list itself
                // guarantees no order.
                Arrays.sort(names);
                for (String name : names) {
                    // Only names with the sticker_ prefix become stickers; every other file in the
                    // pack folder is skipped.
                    if (name.startsWith("sticker_")) {
                        StickerFile file = new StickerFile();
                        file.fileName = name;
                        list.add(file);
                    }
                }
            }
        }
        return list;
    }

    @Override
    protected void onPostExecute(ArrayList list) {
        if (mode == 0) {
            DashboardActivity dashboard = (DashboardActivity) activity;
            // A new ItemAdapter is set on each run, so running the task again replaces the
            // dashboard list instead of adding to it.
            dashboard.binding.content.stickerList.setAdapter(new ItemAdapter(dashboard, list, 1));
        } else {
            StickerDetailActivity detail = (StickerDetailActivity) activity;
            // stickerList is appended to, not cleared, so it keeps whatever it already held. The
            // new adapter is built over that activity list rather than over the task's result.
            detail.stickerList.addAll(list);
            detail.binding.recyclerView.setAdapter(new StickerDetailAdapter(detail, detail.stickerList,
                    detail.packIdentifier, new StickerDetailHandler(detail)));
        }
    }
}
