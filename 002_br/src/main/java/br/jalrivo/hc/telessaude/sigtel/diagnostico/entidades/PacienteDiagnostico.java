/*
 * JPA entity for the pacientes table that extends Pessoa with blood type, clinical record and SUS
 * code columns, plus two transient fields for an address and contacts that are never persisted.
 * Its static helpers pass seven personal text fields through Seguranca's cipher and decipher
 * routines. Both change the given object in place and return that same instance.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades;

import br.jalrivo.hc.telessaude.sigtel.utils.Seguranca;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@PrimaryKeyJoinColumn(name = "idSync")
@Table(name = "pacientes")
public class PacienteDiagnostico extends Pessoa {

    @Column(nullable = true, name = "tipo_sanguineo")
    private String tipoSanguineo;
    @Column(nullable = true, name = "registro_clinico")
    private String registroClinico;
    @Column(nullable = true, name = "codigo_sus")
    private String codigoSus;

    /**
     * Transient, so it is never read from or written to the table; callers must fill it themselves
     * after loading.
     */
    @Transient
    private PessoaEndereco referenciaEndereco;
    
    @Transient
    private List<PessoaContato> contatos;

    public PacienteDiagnostico() {
    }

    public PacienteDiagnostico(Long id) {
        super(id);
    }

    public String getTipoSanguineo() {
        return tipoSanguineo;
    }

    public void setTipoSanguineo(String tipoSanguineo) {
        this.tipoSanguineo = tipoSanguineo;
    }

    public String getRegistroClinico() {
        return registroClinico;
    }

    public void setRegistroClinico(String registroClinico) {
        this.registroClinico = registroClinico;
    }

    public String getCodigoSus() {
        return codigoSus;
    }

    public void setCodigoSus(String codigoSus) {
        this.codigoSus = codigoSus;
    }

    public PessoaEndereco getReferenciaEndereco() {
        return referenciaEndereco;
    }

    public void setReferenciaEndereco(PessoaEndereco referenciaEndereco) {
        this.referenciaEndereco = referenciaEndereco;
    }

    public List<PessoaContato> getContatos() {
        return contatos;
    }

    public void setContatos(List<PessoaContato> contatos) {
        this.contatos = contatos;
    }

    /**
     * Replaces nome, codigoSus, registroClinico, cpf, mae, pai and tipoSanguineo with the results
     * of Seguranca.cifrarTextos. Other fields, including the transient address and contacts, are
     * left as they are. A null argument returns null with no calls.
     */
    public static PacienteDiagnostico cifrarTextosPaciente(PacienteDiagnostico pcte) {
        if (pcte != null) {
            pcte.setNome(Seguranca.cifrarTextos(pcte.getNome()));
            pcte.setCodigoSus(Seguranca.cifrarTextos(pcte.getCodigoSus()));
            pcte.setRegistroClinico(Seguranca.cifrarTextos(pcte.getRegistroClinico()));
            pcte.setCpf(Seguranca.cifrarTextos(pcte.getCpf()));
            pcte.setMae(Seguranca.cifrarTextos(pcte.getMae()));
            pcte.setPai(Seguranca.cifrarTextos(pcte.getPai()));
            pcte.setTipoSanguineo(Seguranca.cifrarTextos(pcte.getTipoSanguineo()));
        }
        return pcte;
    }

    /**
     * Applies Seguranca.decifrarTexto to the same seven fields that cifrarTextosPaciente touches,
     * again changing and returning the argument, so anything holding that reference sees the
     * changed values.
     */
    public static PacienteDiagnostico decifrarTextoPaciente(PacienteDiagnostico pcte) {
        if (pcte != null) {
            pcte.setNome(Seguranca.decifrarTexto(pcte.getNome()));
            pcte.setCodigoSus(Seguranca.decifrarTexto(pcte.getCodigoSus()));
            pcte.setRegistroClinico(Seguranca.decifrarTexto(pcte.getRegistroClinico()));
            pcte.setCpf(Seguranca.decifrarTexto(pcte.getCpf()));
            pcte.setMae(Seguranca.decifrarTexto(pcte.getMae()));
            pcte.setPai(Seguranca.decifrarTexto(pcte.getPai()));
            pcte.setTipoSanguineo(Seguranca.decifrarTexto(pcte.getTipoSanguineo()));
        }
        return pcte;
    }

}
