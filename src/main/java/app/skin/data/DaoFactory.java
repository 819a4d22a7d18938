/*
 * Builds one DAO over a shared RoomDb_Impl, choosing the class by the daoType fixed at
 * construction.
 */
package app.skin.data;

import com.welrator.skinland.room.RoomDb_Impl;

public final class DaoFactory implements k6.a {
    public final int daoType;
    public final RoomDb_Impl database;

    public DaoFactory(RoomDb_Impl database, int daoType) {
        this.daoType = daoType;
        this.database = database;
    }

    @Override
    public final Object invoke() {
        // Each call returns a new instance. daoType 0 to 3 select a listed DAO, and any other
        // value, such as 4 or -1, gives a SkinStore.
        switch (this.daoType) {
            case 0:
                return new SkinItemDao(this.database);
            case 1:
                return new NorvaTraDao(this.database);
            case 2:
                return new PromptDao(this.database);
            case 3:
                return new ComplaintDao(this.database);
            default:
                return new SkinStore(this.database);
        }
    }
}
