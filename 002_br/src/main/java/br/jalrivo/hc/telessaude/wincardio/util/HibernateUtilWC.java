/*
 * Holds one process-wide Hibernate SessionFactory for a Firebird database file plus a per-thread
 * Session. init builds the factory once from an XML classpath resource, pointing the JDBC URL at
 * DB_WIN_PATH or a Program Files (x86) fallback, and setDB_WIN_PATH forces a rebuild.
 * currentSession and isConfigValid call init first, so the first use builds the factory.
 */
package br.jalrivo.hc.telessaude.wincardio.util;

import com.logs.CustomLogger;

import java.io.File;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

public class HibernateUtilWC {

    private static final String LOG = "HIBERNATEUTIL: ";
    private static final ThreadLocal session = new ThreadLocal();
    private static SessionFactory factory;
    private static Configuration cfg;
    private static String DB_WIN_PATH = "C:\\Program Files\\Micromed\\WinCardio\\DB\\WINCARDIO.GDB";
    /**
     * True until init finishes; init then skips all work until setDB_WIN_PATH sets it again, even
     * after a failed build.
     */
    private static boolean iniciar = true;
    private static boolean configValid = false;

    public static synchronized void init() {
        if (!iniciar) {
            return;
        }
        System.out.println(LOG + "Carregando o hibernate.wincardio.cfg.xml");

        cfg = new Configuration().configure("/br/jalrivo/hc/telessaude/sigtel/diagnostico/resources/hibernate.wincardio.cfg.xml");

        // The fallback is chosen only because this file is missing; the fallback path itself is
        // never checked.
        if (new File(DB_WIN_PATH).exists()) {
            cfg.setProperty("hibernate.connection.url", "jdbc:firebirdsql:localhost:".concat(DB_WIN_PATH));
        } else {//tenta o caminho em Program Files (x86)
            cfg.setProperty("hibernate.connection.url", "jdbc:firebirdsql:localhost:".concat("C:\\Program Files (x86)\\Micromed\\WinCardio\\DB\\WINCARDIO.GDB"));
        }
        // The old factory is closed only after the new build is tried, and factory stays null from
        // then on if that build failed.
        SessionFactory old = factory;
        try {
            factory = cfg.buildSessionFactory();
            configValid = true;
        } catch (Exception ex) {
            CustomLogger.getLogger(HibernateUtilWC.class).error(ex.getMessage(), ex);
            configValid = false;
            // the previous database is no longer the configured one, so its factory goes too
            factory = null;
        }
        if (old != null) {
            old.close();
        }
        iniciar = false;
    }

    /**
     * Synchronized like init, so the path change and the rebuild happen as one step.
     */
    public static synchronized void setDB_WIN_PATH(String DB_WIN_PATH) {
        HibernateUtilWC.DB_WIN_PATH = DB_WIN_PATH;
        iniciar = true;
        init();//recarregar o xml com a nova config
    }

    public static String getDB_WIN_PATH() {
        return DB_WIN_PATH;
    }

    public static boolean isConfigValid() {
        init();
        return configValid;
    }

    /**
     * Each call closes this thread's open session and opens a new one. Returns null if the last
     * factory build failed or none was ever built.
     */
    public static Session currentSession() throws HibernateException {
        init();
        Session s = (Session) session.get();
        if (s != null && s.isOpen()) {
            s.close();
        }
        if (s == null || !s.isOpen()) {
            if (factory != null) {
                s = factory.openSession();
            }
            session.set(s);
        }
        return s;
    }

    /**
     * The thread's slot is cleared before closing, so the reference is dropped even if close
     * throws.
     */
    public static void closeSession() throws HibernateException {
        Session s = (Session) session.get();
        session.set(null);
        if (s != null) {
            s.close();
        }
    }
}
