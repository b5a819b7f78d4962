/*
 * Builds a single process-wide Hibernate SessionFactory from hibernate.cfg.xml on first use, runs
 * Flyway migrations with the same connection settings, and hands out Hibernate sessions kept per
 * thread. init is synchronized and guarded by the iniciar flag, so setup runs once; currentSession
 * calls init itself, so callers need no separate startup call. A thread pairs currentSession with
 * closeSession, which empties its slot.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.dao.utils;

import br.jalrivo.hc.telessaude.sigtel.utils.Seguranca;

import com.logs.CustomLogger;

import org.flywaydb.core.Flyway;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

/**
 * Classe utilitária para manipulação do Hibernate Connection
 *
 * @see Session
 */
public class HibernateUtil {

    private static final String LOG = "HIBERNATEUTIL: ";
    /**
     * Raw ThreadLocal holding each thread's Session, so reads cast to Session.
     */
    private static final ThreadLocal session = new ThreadLocal();
    private static SessionFactory factory;
    private static Configuration cfg;
    /**
     * Stays true until the first init finishes; it is cleared even when setup threw, so a failed
     * startup is not retried and factory stays null.
     */
    private static boolean iniciar = true;
    private static String BASE_PATH;

    public static synchronized void init() {
        if (!iniciar) {
            return;
        }
        System.out.println(LOG + "Carregando o hibernate.cfg.xml");
        Seguranca seg = new Seguranca();
        try {
            cfg = new Configuration().configure("/br/jalrivo/hc/telessaude/sigtel/diagnostico/resources/hibernate.cfg.xml");
            // Username and password come from packed values unpacked by Seguranca. Where they
            // unpack they override hibernate.cfg.xml; where they don't, its credentials stand.
            try {
            cfg.setProperty("hibernate.connection.username", seg.desempacotar("Sxe8Coy8Xz9ItIj7pQWJQqPx3QPk5JxDEOseB5AaevTfosxAvomFl7l6c/8ZNBiors0FhSOd6XmIqhrNAew60A=="));
            cfg.setProperty("hibernate.connection.password", seg.desempacotar("nz1KmmtGbUdXuG7UpFz32DrmuC9rd5b+09n4bocNVP69TqD0zPf7ui0X0WFQ9ii8dZt5dDil3AHl/QbBKlFZlQ=="));
            } catch (IllegalArgumentException naoEmpacotado) {
            }
            // If configure or buildSessionFactory throws, the exception is only logged and factory
            // remains null.
            factory = cfg.buildSessionFactory();
        } catch (Exception ex) {
            CustomLogger.getLogger(HibernateUtil.class).error(ex.getMessage(), ex);
        }
        iniciar = false;
        // Migration runs whenever the configuration file was parsed, even if building the factory
        // failed afterwards.
        if (cfg != null) {
            migrate();
        }

    }

    private static void migrate() {
        CustomLogger.getLogger("FlywayIntegrator").info("Starting Flyway Migration");
        Flyway flyway = new Flyway();
        flyway.setDataSource(
                cfg.getProperty("hibernate.connection.url"),
                cfg.getProperty("hibernate.connection.username"),
                cfg.getProperty("hibernate.connection.password"));
        // Flyway works in the schema named by hibernate.default_schema.
        flyway.setSchemas(cfg.getProperty("hibernate.default_schema"));
        // Lets Flyway start on a database that already has tables but no Flyway history table.
        flyway.setBaselineOnMigrate(true);
        try {
            flyway.migrate();
        } catch (Exception e) {
            CustomLogger.getLogger("FlywayIntegrator").error(e.getMessage(), e);
            // A failed migration is logged and the history is repaired; the failure never reaches
            // the caller of init.
            flyway.repair();
        }
        CustomLogger.getLogger("FlywayIntegrator").info("Finished Flyway Migration");
    }

    /**
     * Retorna a sessão do Hibernate
     *
     * @return sessão
     * @throws HibernateException
     */
    public static Session currentSession()
            throws HibernateException {
        init();
        Session s = (Session) session.get();
        // A session still open from an earlier call on this thread is closed here, so every call
        // returns a newly opened session and objects loaded through the old one become detached.
        if (s != null && s.isOpen()) {
            s.close();
        }
        if (s == null || !s.isOpen()) {
            // When setup failed, factory is null, so null is stored and returned.
            if (factory != null) {
                s = factory.openSession();
            }
            session.set(s);
        }
        return s;
    }

    /**
     * Encerra a sessão aberta
     *
     * @throws HibernateException
     *
     */
    public static void closeSession()
            throws HibernateException {
        Session s = (Session) session.get();
        // The slot is cleared before closing, so even if close throws the thread keeps no
        // reference to the old session.
        session.set(null);
        if (s != null) {
            s.close();
        }
    }
}
