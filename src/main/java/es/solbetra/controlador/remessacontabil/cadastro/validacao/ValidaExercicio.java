/*
 * Checks, in order, that the session holds an exercise year, that the session entity lists that
 * year among its exercises, and that the current payroll competency falls in the same year. The
 * first two failures return at once, so at most one message comes back. It reads the session and
 * the entity through the DaoBase handed in and gets the current competency from CompetenciaBO.
 */
package es.solbetra.controlador.remessacontabil.cadastro.validacao;

import es.brucutu.front.mensagem.EsMensagens;
import es.common.dao.DaoBase;
import es.model.sgpm.model.EntidadeModel;
import es.model.sgpm.model.ExercicioModel;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.model.SrhCompetenciaModel;

/**
 * Antes de mexer nas configurações contábeis do exercício: o exercício da sessão está cadastrado
 * na entidade e é o mesmo ano da competência atual da folha.
 */
public class ValidaExercicio {
	private DaoBase dao;

	public ValidaExercicio(DaoBase daoBase) {
		this.dao = daoBase;
	}

	public EsMensagens validar() {
		EsMensagens esMensagens = new EsMensagens();
		Integer exercicio = dao.getAuxSession().getNrExercicioCorrente();
		if (exercicio == null) {
			esMensagens.adicionarNovoErro("Exercício não informado na sessão");
			return esMensagens;
		}
		EntidadeModel entidade = dao.find(EntidadeModel.class, dao.getAuxSession().getCodEntidade());
		boolean cadastrado = false;
		// An entity that is not found, or that has no exercise collection, counts as not
		// registered.
		if (entidade != null && entidade.getExercicioCollection() != null) {
			for (ExercicioModel exercicioModel : entidade.getExercicioCollection()) {
				if (exercicioModel.getPk() != null && exercicio.equals(exercicioModel.getPk().getExercicio())) {
					cadastrado = true;
				}
			}
		}
		if (!cadastrado) {
			esMensagens.adicionarNovoErro("O exercício " + exercicio + " não está cadastrado para esta entidade");
			return esMensagens;
		}
		SrhCompetenciaModel competenciaAtual = new CompetenciaBO(dao).getCompetenciaAtual();
		// With no current competency, the year check is skipped and no error is added.
		if (competenciaAtual != null && !exercicio.equals(competenciaAtual.getNrAnoCompetencia())) {
			esMensagens.adicionarNovoErro("O exercício " + exercicio + " difere do ano da competência atual (" + competenciaAtual.getNrAnoCompetencia()
					+ "). Acesse o sistema no exercício da competência atual.");
		}
		return esMensagens;
	}
}
