/*
 * Builds the pack content description shaped like the sample above. The pack name goes under both
 * name keys, and each skin gets one descriptor numbered by its position in the list. Field names
 * match the sample's keys.
 */
package com.welrator.skinland.models.norvatra_models;

import com.welrator.skinland.models.Skin;

import java.util.ArrayList;
import java.util.List;

//{
//  "serialize_name": "pack_name",
//  "localization_name": "pack_name",
//  "skins": [
//    {
//      "localization_name": "skin_00",
//      "geometry": "geometry.humanoid.customSlim",
//      "texture": "skin_00.png",
//      "type": "free"
//    },
//    {
//      "localization_name": "skin_01",
//      "geometry": "geometry.humanoid.custom",
//      "texture": "skin_01.png",
//      "type": "free"
//    },
//    {
//      "localization_name": "skin_02",
//      "geometry": "geometry.humanoid.customSlim",
//      "texture": "skin_02.png",
//      "type": "free"
//    }
//  ]
//}
public class NorvaTraContent {
    public static class SkinDescriptor {
        private static final String geometrySteve = "geometry.humanoid.custom";
        private static final String geometryAlex = "geometry.humanoid.customSlim";
        final String localization_name;
        final String geometry;
        final String texture;
        final String type;

        /**
         * Index 0 gives "skin_0" and "skin_0.png", with no zero padding. Only a model exactly
         * equal to "Alex" gets the slim geometry; any other value, including "alex", gets the
         * regular humanoid geometry, and a null model throws NullPointerException.
         */
        public SkinDescriptor(String model, int skinIndex) {
            this.localization_name = "skin_" + skinIndex;
            this.geometry = model.equals("Alex") ? geometryAlex : geometrySteve;
            this.texture = "skin_" + skinIndex + ".png";
            this.type = "free";
        }
    }

    final String serialize_name;
    final String localization_name;
    final ArrayList<SkinDescriptor> skins;


    public NorvaTraContent(String name, List<Skin> entries) {
        this.serialize_name = name;
        this.localization_name = name;
        this.skins = new ArrayList<>();
        // Indexes follow list order, so the third entry becomes skin_2 with texture skin_2.png,
        // and an empty list gives an empty skins array.
        for (int i = 0; i < entries.size(); i++) {
            this.skins.add(new SkinDescriptor(entries.get(i).getModel(), i));
        }
    }
}
