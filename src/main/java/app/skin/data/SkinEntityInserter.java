package app.skin.data;

import app.skin.model.Complaint;
import app.skin.model.Prompt;
import app.skin.model.SkinItem;
import app.skin.model.NorvaTra;
import app.skin.model.NorvaTraSkinCrossRef;
import app.skin.model.Upload;
import l6.i_2;

/**
 * One inserter per table, chosen by variant: f gives the SQL and c binds one entity to it. The
 * entity passed to c must match the variant, or the cast throws ClassCastException.
 */
public final class SkinEntityInserter extends g4.b_2 {
   public final int variant;

   public SkinEntityInserter(int variant) {
      super();
      this.variant = variant;
   }

   @Override
   public final String f() {
      switch(this.variant) {
         case 0:
            // nullif(?, 0) turns an id of 0 into NULL so the database assigns a new row id. A
            // non-zero id is kept and, with OR REPLACE, overwrites that row.
            return "INSERT OR REPLACE INTO `complaints` (`id`,`skinId`,`skinName`) VALUES (nullif(?, 0),?,?)";
         case 1:
            return "INSERT OR REPLACE INTO `prompts` (`id`,`prompt`,`model`) VALUES (nullif(?, 0),?,?)";
         case 2:
            // Unlike the other tables, skinItems uses OR IGNORE, so a conflicting row stays as it
            // is and nothing is written.
            return "INSERT OR IGNORE INTO `skinItems` (`id`,`webId`,`category`,`addTime`,`name`,`version`,`fileName`,`model`,`imgModel`,`imgPreview`,`views`,`uploads`,`favorites`,`inFavs`,`saved`,`saveTime`,`favTime`,`block`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         case 3:
            return "INSERT OR REPLACE INTO `skinPacks` (`id`,`name`,`creatorId`,`creatorName`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?)";
         case 4:
            // This table has no generated id; both keys are bound exactly as given.
            return "INSERT OR REPLACE INTO `norvaTraSkins` (`norvaTraId`,`skinId`,`addedAt`) VALUES (?,?,?)";
         default:
            // Every variant other than 0 to 4 lands here and writes to uploads.
            return "INSERT OR REPLACE INTO `uploads` (`id`,`webId`,`hash`,`skinName`) VALUES (nullif(?, 0),?,?,?)";
      }
   }

   @Override
   public final void c(S0.c_2 statement, Object entity) {
      switch(this.variant) {
         case 0: {
            Complaint complaint = (Complaint) entity;
            i_2.e(statement, "statement");
            i_2.e(complaint, "entity");
            statement.a(1, complaint.getId());
            statement.a(2, complaint.getSkinId());
            statement.r(3, complaint.getSkinName());
            return;
         }
         case 1: {
            Prompt prompt = (Prompt) entity;
            i_2.e(statement, "statement");
            i_2.e(prompt, "entity");
            statement.a(1, prompt.getId());
            statement.r(2, prompt.getPrompt());
            statement.r(3, prompt.getModel());
            return;
         }
         case 2: {
            SkinItem skinItem = (SkinItem) entity;
            i_2.e(statement, "statement");
            i_2.e(skinItem, "entity");
            statement.a(1, skinItem.getId());
            statement.a(2, skinItem.getWebId());
            statement.r(3, skinItem.getCategory());
            statement.a(4, skinItem.getAddTime());
            statement.r(5, skinItem.getName());
            String version = skinItem.getVersion();
            // Only version, fileName, imgModel and imgPreview are bound as SQL NULL when absent;
            // the other strings are bound directly.
            if (version == null) {
               statement.c(6);
            } else {
               statement.r(6, version);
            }

            String fileName = skinItem.getFileName();
            if (fileName == null) {
               statement.c(7);
            } else {
               statement.r(7, fileName);
            }

            statement.r(8, skinItem.getModel());
            String imgModel = skinItem.getImgModel();
            if (imgModel == null) {
               statement.c(9);
            } else {
               statement.r(9, imgModel);
            }

            String imgPreview = skinItem.getImgPreview();
            if (imgPreview == null) {
               statement.c(10);
            } else {
               statement.r(10, imgPreview);
            }

            statement.r(11, skinItem.getViews());
            statement.r(12, skinItem.getUploads());
            statement.r(13, skinItem.getFavorites());
            statement.a(14, skinItem.getInFavs());
            statement.a(15, skinItem.getSaved());
            statement.a(16, skinItem.getSaveTime());
            statement.a(17, skinItem.getFavTime());
            statement.a(18, skinItem.getBlock());
            return;
         }
         case 3: {
            NorvaTra norvaTra = (NorvaTra) entity;
            i_2.e(statement, "statement");
            i_2.e(norvaTra, "entity");
            statement.a(1, norvaTra.getId());
            statement.r(2, norvaTra.getName());
            // creatorId and creatorName may be null and are then bound as SQL NULL.
            String creatorId = norvaTra.getCreatorId();
            if (creatorId == null) {
               statement.c(3);
            } else {
               statement.r(3, creatorId);
            }

            String creatorName = norvaTra.getCreatorName();
            if (creatorName == null) {
               statement.c(4);
            } else {
               statement.r(4, creatorName);
            }

            statement.a(5, norvaTra.getCreatedAt());
            return;
         }
         case 4: {
            NorvaTraSkinCrossRef crossRef = (NorvaTraSkinCrossRef) entity;
            i_2.e(statement, "statement");
            i_2.e(crossRef, "entity");
            statement.a(1, crossRef.getNorvaTraId());
            statement.a(2, crossRef.getSkinId());
            statement.a(3, crossRef.getAddedAt());
            return;
         }
         default: {
            Upload upload = (Upload) entity;
            i_2.e(statement, "statement");
            i_2.e(upload, "entity");
            statement.a(1, upload.getId());
            statement.a(2, upload.getWebId());
            statement.r(3, upload.getHash());
            statement.r(4, upload.getSkinName());
            return;
         }
      }
   }
}
