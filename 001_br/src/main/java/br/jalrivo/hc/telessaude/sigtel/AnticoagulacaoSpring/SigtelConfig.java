/*
 * Sets up the sigtel database connection and the JPA stack built on it. A Hikari pool is created
 * from sigtel.datasource.* properties. A Hibernate entity manager factory scans three entity
 * packages over that pool, with dialect, SQL logging and schema settings read from spring.jpa.*
 * keys. A JPA transaction manager is then bound to that factory. The repositories in the packages
 * named on the class reach this factory and manager through their bean names, so renaming either
 * bean requires changing the annotation as well.
 */
package br.jalrivo.hc.telessaude.sigtel.AnticoagulacaoSpring;

import com.zaxxer.hikari.HikariDataSource;

import java.util.Properties;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.autoconfigure.jdbc.DataSourceProperties;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.boot.orm.jpa.EntityManagerFactoryBuilder;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.Environment;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;
import org.springframework.orm.jpa.JpaTransactionManager;
import org.springframework.orm.jpa.JpaVendorAdapter;
import org.springframework.orm.jpa.LocalContainerEntityManagerFactoryBean;
import org.springframework.orm.jpa.vendor.HibernateJpaVendorAdapter;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.annotation.EnableTransactionManagement;

/**
 * classe de configuracao do banco de dados sigtel
 *
 */
@Configuration
@EnableTransactionManagement
@EnableJpaRepositories(entityManagerFactoryRef = "sigtelEntityManagerFactory",
    transactionManagerRef = "sigtelTransactionManager",
    basePackages = {"br.jalrivo.hc.telessaude.sigtel.dao", "com.lanletro.model",
        "br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.impl.repository"})
public class SigtelConfig {

    @Autowired
    private Environment env;

    // Besides the explicit setters, @ConfigurationProperties binds any sigtel.* keys onto the
    // returned HikariDataSource after it is built, so pool settings under that prefix reach Hikari
    // directly.
    @Bean(name = "sigtelDataSource")
    @ConfigurationProperties(prefix = "sigtel")
    public DataSource dataSource(DataSourceProperties properties) {
        // These setters write into the injected DataSourceProperties instance itself. A missing
        // key leaves the matching value null.
        properties.setPlatform(env.getProperty("sigtel.jpa.database-platform"));
        properties.setUrl(env.getProperty("sigtel.datasource.url"));
        properties.setPassword(env.getProperty("sigtel.datasource.password"));
        properties.setUsername(env.getProperty("sigtel.datasource.username"));
        properties.setDriverClassName(env.getProperty("sigtel.datasource.driver-class-name"));
        properties.setPlatform("org.hibernate.dialect.PostgreSQLDialect");
        // The builder takes the URL, username, password and driver set above and creates the pool
        // as a HikariDataSource.
        return properties.initializeDataSourceBuilder()
            .type(HikariDataSource.class)
            .build();
    }

    // Properties rejects null values, so each of the three spring.jpa keys read here must be set,
    // or creating this bean fails with a NullPointerException.
    @Bean
    public Properties additionalProperties() {
        Properties props = new Properties();
        props.setProperty("hibernate.dialect", env.getProperty("spring.jpa.database-platform"));
        props.setProperty("hibernate.show_sql", env.getProperty("spring.jpa.properties.hibernate.show_sql"));
        props.setProperty("hibernate.hbm2ddl.auto", env.getProperty("spring.jpa.hibernate.ddl-auto"));
        return props;
    }

    // Entities are scanned from sigtel.entidades, sad_anticoagulacao.entidades (the DaoBase DAOs use
    // this same entity manager) and com.lanletro.model. The qualifier picks
    // the pool by its bean name, sigtelDataSource.
    @Bean(name = "sigtelEntityManagerFactory")
    public LocalContainerEntityManagerFactoryBean barEntityManagerFactory(
            Properties additionalProperties,
            EntityManagerFactoryBuilder builder,
            @Qualifier("sigtelDataSource") DataSource dataSource) {

        LocalContainerEntityManagerFactoryBean factoryBean = new LocalContainerEntityManagerFactoryBean();
        factoryBean.setPackagesToScan("br.jalrivo.hc.telessaude.sigtel.entidades",
                "br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades", "com.lanletro.model");

        factoryBean.setDataSource(dataSource);

        // The Hibernate adapter makes Hibernate the JPA provider and supplies its default
        // settings, which the properties below add to.
        JpaVendorAdapter vendorAdapter = new HibernateJpaVendorAdapter();
        factoryBean.setJpaVendorAdapter(vendorAdapter);
        // The DAOs unwrap the injected EntityManager to a Hibernate Session for Criteria. Shared as
        // a plain EntityManager (not as a Session proxy), unwrap reaches the real session.
        factoryBean.setEntityManagerInterface(EntityManager.class);
        // This passes the dialect, show_sql and hbm2ddl.auto values to Hibernate. hbm2ddl.auto
        // decides whether Hibernate validates, updates or recreates the schema at startup.
        factoryBean.setJpaProperties(additionalProperties);
        return factoryBean;
    }

    // The bean name must match transactionManagerRef in @EnableJpaRepositories, so repositories in
    // sigtel.dao, sad_anticoagulacao.dao.impl.repository and com.lanletro.model use this manager.
    @Bean(name = "sigtelTransactionManager")
    public PlatformTransactionManager barTransactionManager(
            @Qualifier("sigtelEntityManagerFactory") EntityManagerFactory barEntityManagerFactory) {
        // A transaction run through this manager binds one EntityManager from this factory to the
        // thread, so DAO and repository calls inside that transaction share it.
        return new JpaTransactionManager(barEntityManagerFactory);
    }

}
