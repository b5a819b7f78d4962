/*
 * Serializable bean for a professional registration record, with its related federative unit and
 * registering body kept as bare ids and as nested objects. Dates stay as raw strings with no
 * parsing. It offers no conversion to an entity. Equality and hashing rest only on the id fields
 * and the number, never on the nested objects or the timestamps.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.ws.prntd.entidades;

import java.io.Serializable;
import java.util.Objects;

@SuppressWarnings("serial")
public class RegistroProfissionalPRNTD implements Serializable {

    private Long id;
    private Long pessoa_fisica_id;
    private Long registro_orgao_id;
    private String numero;
    private Long unidade_federativa_id;
    /**
     * Stored exactly as received. Neither timestamp takes part in equals or hashCode.
     */
    private String created_at;
    private String updated_at;

    /**
     * Nested copies of what unidade_federativa_id and registro_orgao_id point to; the setters do
     * not keep the two in step.
     */
    private UfPNTD unidade_federativa;
    private OrgaoRegistroPNTD orgao;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPessoa_fisica_id() {
        return pessoa_fisica_id;
    }

    public void setPessoa_fisica_id(Long pessoa_fisica_id) {
        this.pessoa_fisica_id = pessoa_fisica_id;
    }

    public Long getRegistro_orgao_id() {
        return registro_orgao_id;
    }

    public void setRegistro_orgao_id(Long registro_orgao_id) {
        this.registro_orgao_id = registro_orgao_id;
    }

    public String getNumero() {
        return numero;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public Long getUnidade_federativa_id() {
        return unidade_federativa_id;
    }

    public void setUnidade_federativa_id(Long unidade_federativa_id) {
        this.unidade_federativa_id = unidade_federativa_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public UfPNTD getUnidade_federativa() {
        return unidade_federativa;
    }

    public void setUnidade_federativa(UfPNTD unidade_federativa) {
        this.unidade_federativa = unidade_federativa;
    }

    public OrgaoRegistroPNTD getOrgao() {
        return orgao;
    }

    public void setOrgao(OrgaoRegistroPNTD orgao) {
        this.orgao = orgao;
    }

    @Override
    public int hashCode() {
        // Mixes four fields with multiplier 19. With all of them null, Objects.hashCode gives 0 at
        // each step, so the result is 3·19⁴ = 390963. unidade_federativa_id is left out, but equal
        // objects still hash alike because equals checks a superset of these fields.
        int hash = 3;
        hash = 19 * hash + Objects.hashCode(this.id);
        hash = 19 * hash + Objects.hashCode(this.pessoa_fisica_id);
        hash = 19 * hash + Objects.hashCode(this.registro_orgao_id);
        hash = 19 * hash + Objects.hashCode(this.numero);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires the exact same class, so a subclass instance never equals a plain one.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final RegistroProfissionalPRNTD other = (RegistroProfissionalPRNTD) obj;
        // Null-safe comparisons: two records whose fields are both null are equal here.
        if (!Objects.equals(this.numero, other.numero)) {
            return false;
        }
        if (!Objects.equals(this.id, other.id)) {
            return false;
        }
        if (!Objects.equals(this.pessoa_fisica_id, other.pessoa_fisica_id)) {
            return false;
        }
        if (!Objects.equals(this.registro_orgao_id, other.registro_orgao_id)) {
            return false;
        }
        // The last check also compares the unit id, which hashCode skips, so records differing
        // only in unit collide in a hash set but stay distinct.
        return Objects.equals(this.unidade_federativa_id, other.unidade_federativa_id);
    }

}
