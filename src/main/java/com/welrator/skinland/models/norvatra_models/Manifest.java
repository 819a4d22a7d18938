/*
 * Object model of a skin-pack manifest shaped like the JSON sample above, with one header and one
 * module, both at version 1.0.0. Field names match the sample's keys. Each construction draws two
 * fresh random UUIDs, so building the same name twice gives different identifiers.
 */
package com.welrator.skinland.models.norvatra_models;

import java.util.ArrayList;
import java.util.UUID;

//{
//  "format_version": 1,
//  "header": {
//    "description": "description",
//    "name": "name",
//    "uuid": "cd45a8be-4f1f-41d1-85b3-c1f749137ed6",
//    "version": [1, 0, 0]
//  },
//  "modules": [
//    {
//      "description": "description",
//      "type": "skin_pack",
//      "uuid": "25ac12ca-d73e-4a6e-baf8-6cf4b556084b",
//      "version": [1, 0, 0]
//    }
//  ]
//}
public class Manifest {
    public static class ManifestHeader {
        final String description;
        final String name;
        final int[] version;
        final String uuid;

        public ManifestHeader(String description, String name) {
            this.description = description;
            this.name = name;
            this.version = new int[]{1, 0, 0};
            // The UUID is random for each instance and not derived from the name.
            this.uuid = UUID.randomUUID().toString();
        }
    }

    public static class ManifestModule {
        final String description;
        final String type;
        final int[] version;
        final String uuid;

        /**
         * Private, so only code inside Manifest creates modules, and its constructor adds exactly
         * one.
         */
        private ManifestModule(String description) {
            this.description = description;
            this.type = "skin_pack";
            this.version = new int[]{1,0,0};
            this.uuid = UUID.randomUUID().toString();
        }
    }

    int format_version;
    ManifestHeader header;
    ArrayList<ManifestModule> modules;

    public Manifest(String name) {
        this.format_version = 1;
        // The pack name fills the header's description and name and also the module's description.
        this.header = new ManifestHeader(name, name);
        this.modules = new ArrayList<>();
        this.modules.add(new ManifestModule(name));
    }

}
