/*
 * Maps a titled group in grupos_frases_laudos_especialistas, each tied to one required TipoExame
 * and carrying inclusion and modification timestamps. The list of FraseLaudoEspecialista entries
 * is held in memory only, so it is null after a load until other code fills it, and nothing in
 * this class saves it. equals and hashCode both depend on the id alone.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades;

import br.jalrivo.hc.telessaude.sigtel.entidade.base.ObjetoBase;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

@Entity
@Table(name = "grupos_frases_laudos_especialistas")
public class GrupoFraseLaudoEspecialista extends ObjetoBase{
    
    /**
     * Fixed serialization version; changing it makes instances serialized under the old value
     * unreadable.
     */
    protected final static long serialVersionUID = 1L;
    
    @Temporal(TemporalType.TIMESTAMP)
    private Date inclusao;
    
    @Temporal(TemporalType.TIMESTAMP)
    private Date modificacao;
    
    private String titulo;
    
    /**
     * optional = false declares the exam type required, so a group is not meant to be stored
     * without one.
     */
    @JoinColumn(name = "id_tipo_exame")
    @ManyToOne(optional = false)
    private TipoExame tipoExame;
    
    /**
     * Not mapped to any column; it stays null until a caller sets it.
     */
    @Transient
    private List<FraseLaudoEspecialista> listaFrasesEspecialistas;

    public GrupoFraseLaudoEspecialista() {
    }

    public GrupoFraseLaudoEspecialista(Long id) {
        super(id);
    }

    public Date getInclusao() {
        return inclusao;
    }

    public void setInclusao(Date inclusao) {
        this.inclusao = inclusao;
    }

    @Override
    public int hashCode() {
        // Starts at 5 and adds 59 times that to the id hash: id 3 gives 295 + 3 = 298, and a null
        // id gives 295.
        int hash = 5;
        hash = 59 * hash + Objects.hashCode(this.id);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final GrupoFraseLaudoEspecialista other = (GrupoFraseLaudoEspecialista) obj;
        return Objects.equals(this.id, other.id);
    }

    @Override
    public Object getClone() {
        try {
            return this.clone();
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(GrupoFraseLaudoEspecialista.class.getName()).log(Level.SEVERE, null, ex);
        }
        
        return null;
    }

    public Date getModificacao() {
        return modificacao;
    }

    public void setModificacao(Date modificacao) {
        this.modificacao = modificacao;
    }

    public TipoExame getTipoExame() {
        return tipoExame;
    }

    public void setTipoExame(TipoExame tipoExame) {
        this.tipoExame = tipoExame;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public List<FraseLaudoEspecialista> getListaFrasesEspecialistas() {
        return listaFrasesEspecialistas;
    }

    public void setListaFrasesEspecialistas(List<FraseLaudoEspecialista> listaFrasesEspecialistas) {
        this.listaFrasesEspecialistas = listaFrasesEspecialistas;
    }
    
}
