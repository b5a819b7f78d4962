package br.jalrivo.hc.telessaude.wincardio.entidades;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Id counter of the WinCardio database: one row per table (classe holds the table name) with the
 * last id given out. DaoBaseWC.atualizarBaseID updates it by HQL after each save.
 */
@Entity
@Table(name = "BASEID")
public class BaseID implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Column(name = "CLASSE")
    private String classe;
    @Column(name = "ID")
    private Integer id;

}
