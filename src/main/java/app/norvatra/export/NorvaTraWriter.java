/*
 * Builds a skin pack archive in the app's Downloads folder. It writes manifest.json, skins.json
 * and texts/en_US.lang into a folder named after the pack. It then zips the whole folder,
 * including any skin PNGs that NorvaTraExporter saved there, into <packName>.mcpack beside it.
 * Success posts code 0 with a FileProvider URI on packResult, and each failure goes through
 * reportError, which posts code 1. Every return path clears busy.
 */
package app.norvatra.export;

import com.google.gson.Gson;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;
import androidx.lifecycle.MutableLiveData;

import com.welrator.skinland.models.ApiResult;
import com.welrator.skinland.models.Skin;
import com.welrator.skinland.models.norvatra_models.Manifest;
import com.welrator.skinland.models.norvatra_models.NorvaTraContent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.zip.ZipOutputStream;

import zip.ZipUtils;

public abstract class NorvaTraWriter {
    /**
     * Observers get one ApiResult per writePack call. postValue lets the writer run off the main
     * thread.
     */
    public static final MutableLiveData packResult = new MutableLiveData();
    public static boolean busy = false;

    public static void writePack(Context context, String packName, ArrayList<Skin> skins, String packTitle) {
        /* [manifest.json] */
        Gson jsonWriter = new Gson();
        Manifest manifest = new Manifest("SkinLand_by_examplestudio");
        String manifestJson = jsonWriter.toJson(manifest);

        File packDir = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), packName);
        if (!packDir.exists()) packDir.mkdir();
        try {
            File file = new File(packDir, "manifest.json");
            // createNewFile returns false when the file exists, and that file is then left
            // unchanged rather than overwritten. skins.json and en_US.lang follow the same rule.
            boolean newFile = file.createNewFile();
            if (newFile) {
                try (FileWriter fileWriter = new FileWriter(file)) {
                    fileWriter.append(manifestJson);
                    fileWriter.flush();
                }
            }
        } catch (IOException ex) {
            // An error stops the later steps, so one call posts one result.
            reportError(ex.getLocalizedMessage(), packName, context);
            return;
        }
        /* [skins.json] */
        NorvaTraContent norvaTraContent = new NorvaTraContent(packName, skins);
        String skinsJson = jsonWriter.toJson(norvaTraContent);
        try {
            File file = new File(packDir, "skins.json");
            boolean newFile = file.createNewFile();
            if (newFile) {
                try (FileWriter fileWriter = new FileWriter(file)) {
                    fileWriter.append(skinsJson);
                    fileWriter.flush();
                }
            }
        } catch (IOException ex) {
            reportError(ex.getLocalizedMessage(), packName, context);
            return;
        }
        /* [en_US.lang] */
        try {
            StringBuilder textBuilder = new StringBuilder();
            // For pack "p", title "T" and skins named "A" and "", the lines are norvatra.p=T,
            // skin.p.skin_0=A and skin.p.skin_1=Skin 2, with no trailing newline.
            textBuilder.append("norvatra.").append(packName).append("=").append(packTitle);
            for (int i = 0; i < skins.size(); i++) {
                textBuilder.append("\n");
                String skinName = (skins.get(i).getName().isEmpty()) ? "Skin " + (i + 1) : skins.get(i).getName();
                textBuilder.append("skin.").append(packName).append(".skin_").append(i).append("=").append(skinName);
            }
            File textsFolder = new File(packDir, "texts");
            // The result of mkdirs is not checked. If the folder is missing, createNewFile throws
            // an IOException, which is reported like the other write errors.
            textsFolder.mkdirs();
            File langFile = new File(textsFolder, "en_US.lang");
            boolean newFile = langFile.createNewFile();
            if (newFile) {
                try (FileWriter fileWriter = new FileWriter(langFile)) {
                    fileWriter.append(textBuilder);
                    fileWriter.flush();
                }
            }
        } catch (IOException ex) {
            reportError(ex.getLocalizedMessage(), packName, context);
            return;
        }
        /* [ZIP the contents of dir] */
        String srcFile = packDir.getName();
        // The archive sits beside the folder rather than inside it, so zipping the folder never
        // includes the archive. For pack p, the archive is Downloads/p.mcpack.
        File zipFile = new File(packDir.getParent(), srcFile.concat(".mcpack"));
        // Any zip error is logged and sets zipFile to null, which leads to the fixed zip error
        // message below.
        try (FileOutputStream fos = new FileOutputStream(zipFile);
             ZipOutputStream zos = new ZipOutputStream(fos)) {
            ZipUtils.addToZip(zos, packDir, packDir.getPath().length());
            zos.close();
        } catch (Exception ex) {
            ex.printStackTrace();
            zipFile = null;
        }
        /* [Post the pack URI] */
        if (zipFile != null) {
            try {
                // The authority must match a FileProvider declared by the app. getUriForFile
                // throws for a file outside that provider's configured paths, and that case is
                // reported as an error.
                Uri packUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", zipFile);
                packResult.postValue(new ApiResult(Integer.valueOf(0), packUri.toString()));
            } catch (Exception ex) {
                reportError(ex.getMessage(), packName, context);
            }
        } else {
            reportError("Failed to zip norvatra", packName, context);
        }
        /* [Delete ZIP source] */
        com.bumptech.glide.c_2.v(packDir);
        busy = false;
    }
    /**
     * If the pack folder exists, it is passed to c_2.v. The method then posts code 1 with the
     * message, which can be null when an exception has no message.
     */
    public static void reportError(String message, String packName, Context context) {
        File packDir = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), packName);
        if (packDir.exists()) {
            com.bumptech.glide.c_2.v(packDir);
        }
        packResult.postValue(new ApiResult(1, message));
        busy = false;
    }
}
