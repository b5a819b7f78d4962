/*
 * Data access for PacientesWC: consultar and consultarQuant ignore their arguments and work on
 * every row, and consultarPaciente looks up a single patient by identifying fields.
 */
package br.jalrivo.hc.telessaude.wincardio.dao;

import br.jalrivo.hc.telessaude.wincardio.entidades.PacientesWC;

import java.util.List;

import org.hibernate.criterion.Restrictions;

public class PacientesDAO extends DaoBaseWC<PacientesWC> {

    public PacientesDAO() {
        super(PacientesWC.class);
    }

    @Override
    public List<PacientesWC> consultar(int start, int maxResults, PacientesWC obj) {
        return consultarTodos();

    }

    @Override
    public Long consultarQuant(PacientesWC obj) {

        return consultarTodos().size() + 0L;
    }

    /**
     * Matches birth date, name and sex exactly, and adds registroclinico only when it has
     * non-blank text; otherwise it passes null, which consultarUnicoPorRestricoes skips. Returns
     * null when no patient or several match.
     */
    public PacientesWC consultarPaciente(PacientesWC obj) {

        return this.consultarUnicoPorRestricoes(
                Restrictions.eq("datanascimento", obj.getDatanascimento()),
                Restrictions.eq("nome", obj.getNome()),
                Restrictions.eq("sexo", obj.getSexo()),
                (obj.getRegistroclinico() != null && !obj.getRegistroclinico().trim().isEmpty())
                ? Restrictions.eq("registroclinico", obj.getRegistroclinico())
                : null
        );

    }
}
