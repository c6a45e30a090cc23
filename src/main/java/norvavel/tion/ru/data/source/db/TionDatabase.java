package norvavel.tion.ru.data.source.db;

import android.app.Application;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import norvavel.tion.ru.data.source.db.dao.ArticleDao;
import norvavel.tion.ru.data.source.db.dao.ClientDao;
import norvavel.tion.ru.data.source.db.dao.DeviceDao;
import norvavel.tion.ru.data.source.db.dao.IqTimerDao;
import norvavel.tion.ru.data.source.db.dao.TimerDao;
import norvavel.tion.ru.data.source.db.entity.ArticleEntity;
import norvavel.tion.ru.data.source.db.entity.DeviceEntity;
import norvavel.tion.ru.data.source.db.entity.TimerEntity;
import norvavel.tion.ru.domain.entity.ClientEntity;
import norvavel.tion.ru.presentation.controlDevice.IqTimerEntity;

/**
 * The app's one Room database. Converters stores the timers' air intake values as strings.
 */
@Database(entities = {
        DeviceEntity.class,
        TimerEntity.class,
        IqTimerEntity.class,
        ArticleEntity.class,
        ClientEntity.class
}, version = 1, exportSchema = false)
@TypeConverters({Converters.class})
public abstract class TionDatabase extends RoomDatabase {

    private static final String DATABASE_NAME = "tion_database";

    private static volatile TionDatabase instance;

    public abstract ClientDao clientDao();

    public abstract DeviceDao deviceDao();

    public abstract TimerDao timerDao();

    public abstract IqTimerDao iqTimerDao();

    public abstract ArticleDao articleDao();

    /**
     * Builds the database on the first call and returns that same instance afterwards. Several
     * callers (device lists, add-device screen) query it synchronously from the main thread, so
     * main-thread queries are allowed.
     */
    public static TionDatabase getInstance(Application application) {
        if (instance == null) {
            synchronized (TionDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(application, TionDatabase.class, DATABASE_NAME)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }
}
