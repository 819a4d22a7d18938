/*
 * Supplies the insert SQL and the parameter binding for six entity types, chosen by one variant
 * number, so a single adapter class serves the complaints, prompts, skinItems, skinPacks,
 * norvaTraSkins and uploads tables. createQuery gives the statement text, and bind fills its
 * placeholders from an entity of the matching model type. Both methods switch on the same variant,
 * so a variant's column list and its bind indices must change together.
 */
package app.skin.data;

import l6.i_2;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.internal.Intrinsics;

import app.skin.model.Complaint;
import app.skin.model.Prompt;
import app.skin.model.SkinItem;
import app.skin.model.NorvaTra;
import app.skin.model.NorvaTraSkinCrossRef;
import app.skin.model.Upload;

public final class SkinEntityInserter extends androidx.room.EntityInsertAdapter {
   /**
    * 0 is complaints, 1 prompts, 2 skinItems, 3 skinPacks, 4 norvaTraSkins, and any other value
    * uploads. It must match the type of the entity passed to bind.
    */
   public final int variant;

   public SkinEntityInserter(int variant) {
      super();
      this.variant = variant;
   }

   @Override
   public final String createQuery() {
      // nullif(?, 0) turns a bound id of 0 into NULL and leaves other ids as they are, e.g. id 0
      // becomes NULL and id 42 stays 42, so a new entity does not write 0 as its key. The REPLACE
      // variants overwrite a row that conflicts on a key, while skinItems uses IGNORE and keeps
      // the existing row.
      switch(this.variant) {
         case 0:
            return "INSERT OR REPLACE INTO `complaints` (`id`,`skinId`,`skinName`) VALUES (nullif(?, 0),?,?)";
         case 1:
            return "INSERT OR REPLACE INTO `prompts` (`id`,`prompt`,`model`) VALUES (nullif(?, 0),?,?)";
         case 2:
            return "INSERT OR IGNORE INTO `skinItems` (`id`,`webId`,`category`,`addTime`,`name`,`version`,`fileName`,`model`,`imgModel`,`imgPreview`,`views`,`uploads`,`favorites`,`inFavs`,`saved`,`saveTime`,`favTime`,`block`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         case 3:
            return "INSERT OR REPLACE INTO `skinPacks` (`id`,`name`,`creatorId`,`creatorName`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?)";
         case 4:
            // There is no nullif here: both ids of the link row are written as given, so a 0 is
            // stored as 0.
            return "INSERT OR REPLACE INTO `norvaTraSkins` (`norvaTraId`,`skinId`,`addedAt`) VALUES (?,?,?)";
         default:
            return "INSERT OR REPLACE INTO `uploads` (`id`,`webId`,`hash`,`skinName`) VALUES (nullif(?, 0),?,?,?)";
      }
   }

   @Override
   public final void bind(SQLiteStatement statement, Object entity) {
      // Placeholders are 1-based and follow the column order of createQuery for the same variant.
      // An entity of another type fails the cast with a ClassCastException.
      switch(this.variant) {
         case 0: {
            Complaint complaint = (Complaint) entity;
            i_2.e(statement, "statement");
            i_2.e(complaint, "entity");
            // The id goes to the nullif placeholder, so 0 means a new row.
            statement.bindLong(1, complaint.getId());
            statement.bindLong(2, complaint.getSkinId());
            statement.bindText(3, complaint.getSkinName());
            return;
         }
         case 1: {
            Prompt prompt = (Prompt) entity;
            i_2.e(statement, "statement");
            i_2.e(prompt, "entity");
            statement.bindLong(1, prompt.getId());
            statement.bindText(2, prompt.getPrompt());
            statement.bindText(3, prompt.getModel());
            return;
         }
         case 2: {
            SkinItem skinItem = (SkinItem) entity;
            i_2.e(statement, "statement");
            i_2.e(skinItem, "entity");
            statement.bindLong(1, skinItem.getId());
            statement.bindLong(2, skinItem.getWebId());
            statement.bindText(3, skinItem.getCategory());
            statement.bindLong(4, skinItem.getAddTime());
            statement.bindText(5, skinItem.getName());
            // version, fileName, imgModel and imgPreview may be null and are bound as SQL NULL.
            // The other text fields are bound directly.
            String version = skinItem.getVersion();
            if (version == null) {
               statement.bindNull(6);
            } else {
               statement.bindText(6, version);
            }

            String fileName = skinItem.getFileName();
            if (fileName == null) {
               statement.bindNull(7);
            } else {
               statement.bindText(7, fileName);
            }

            statement.bindText(8, skinItem.getModel());
            String imgModel = skinItem.getImgModel();
            if (imgModel == null) {
               statement.bindNull(9);
            } else {
               statement.bindText(9, imgModel);
            }

            String imgPreview = skinItem.getImgPreview();
            if (imgPreview == null) {
               statement.bindNull(10);
            } else {
               statement.bindText(10, imgPreview);
            }

            statement.bindText(11, skinItem.getViews());
            statement.bindText(12, skinItem.getUploads());
            statement.bindText(13, skinItem.getFavorites());
            statement.bindLong(14, skinItem.getInFavs());
            statement.bindLong(15, skinItem.getSaved());
            statement.bindLong(16, skinItem.getSaveTime());
            statement.bindLong(17, skinItem.getFavTime());
            statement.bindLong(18, skinItem.getBlock());
            return;
         }
         // Variant 3 writes a NorvaTra into skinPacks, and creatorId and creatorName may be null.
         case 3: {
            NorvaTra norvaTra = (NorvaTra) entity;
            i_2.e(statement, "statement");
            i_2.e(norvaTra, "entity");
            statement.bindLong(1, norvaTra.getId());
            statement.bindText(2, norvaTra.getName());
            String creatorId = norvaTra.getCreatorId();
            if (creatorId == null) {
               statement.bindNull(3);
            } else {
               statement.bindText(3, creatorId);
            }

            String creatorName = norvaTra.getCreatorName();
            if (creatorName == null) {
               statement.bindNull(4);
            } else {
               statement.bindText(4, creatorName);
            }

            statement.bindLong(5, norvaTra.getCreatedAt());
            return;
         }
         case 4: {
            NorvaTraSkinCrossRef crossRef = (NorvaTraSkinCrossRef) entity;
            i_2.e(statement, "statement");
            i_2.e(crossRef, "entity");
            statement.bindLong(1, crossRef.getNorvaTraId());
            statement.bindLong(2, crossRef.getSkinId());
            statement.bindLong(3, crossRef.getAddedAt());
            return;
         }
         // Every variant other than 0 to 4 is treated as an Upload, so an unknown variant paired
         // with another entity type fails the cast.
         default: {
            Upload upload = (Upload) entity;
            i_2.e(statement, "statement");
            i_2.e(upload, "entity");
            statement.bindLong(1, upload.getId());
            statement.bindLong(2, upload.getWebId());
            statement.bindText(3, upload.getHash());
            statement.bindText(4, upload.getSkinName());
            return;
         }
      }
   }
}
