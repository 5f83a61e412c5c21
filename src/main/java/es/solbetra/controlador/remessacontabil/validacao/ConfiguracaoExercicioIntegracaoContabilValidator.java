/*
 * Checks three things: that the period start date has a competency, that its year is an exercise
 * of the session entity, and that some verba of the entity has an expense nature in that year. The
 * checks run independently, so one call can return up to three errors.
 */
package es.solbetra.controlador.remessacontabil.validacao;

import es.brucutu.front.mensagem.EsMensagens;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.model.sgpm.model.EntidadeModel;
import es.model.sgpm.model.ExercicioModel;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.controlador.remessacontabil.modelview.FormularioEdicaoRemessaContabil;
import es.solbetra.model.SrhCompetenciaModel;

import java.util.Calendar;

/**
 * Configuração do exercício do período para a integração contábil: a competência existe, o
 * exercício está aberto na entidade e há verbas com natureza de despesa configuradas no exercício.
 */
public class ConfiguracaoExercicioIntegracaoContabilValidator {
	private Conexao conexao;
	private AuxSessionModel auxSession;
	private FormularioEdicaoRemessaContabil formulario;

	public ConfiguracaoExercicioIntegracaoContabilValidator(Conexao conexao, AuxSessionModel auxSessionModel, FormularioEdicaoRemessaContabil formularioEdicaoRemessaContabil) {
		this.conexao = conexao;
		this.auxSession = auxSessionModel;
		this.formulario = formularioEdicaoRemessaContabil;
	}

	public EsMensagens validar() {
		EsMensagens esMensagens = new EsMensagens();
		// Without a start date nothing is checked. RemessaContabilValidator reports the missing
		// field.
		if (formulario.getDtInicioPeriodo() == null) {
			return esMensagens;
		}
		Calendar inicio = Calendar.getInstance();
		inicio.setTime(formulario.getDtInicioPeriodo());
		// The exercise is the calendar year of the start date in the default time zone, so every
		// day of a year maps to that year's exercise.
		int exercicio = inicio.get(Calendar.YEAR);

		SrhCompetenciaModel competencia = new CompetenciaBO(auxSession, conexao).getCompetencia(formulario.getDtInicioPeriodo());
		// There is no early return here, so the remaining checks still run without a competency.
		if (competencia == null) {
			esMensagens.adicionarNovoErro("Não existe competência cadastrada para o período informado");
		}

		EntidadeModel entidade = conexao.buscar(EntidadeModel.class, auxSession.getCodEntidade());
		boolean exercicioCadastrado = false;
		if (entidade != null && entidade.getExercicioCollection() != null) {
			for (ExercicioModel exercicioModel : entidade.getExercicioCollection()) {
				// Exercises with a null key or a null year are skipped rather than compared.
				if (exercicioModel.getPk() != null && exercicioModel.getPk().getExercicio() != null && exercicioModel.getPk().getExercicio().intValue() == exercicio) {
					exercicioCadastrado = true;
				}
			}
		}
		if (!exercicioCadastrado) {
			esMensagens.adicionarNovoErro("O exercício " + exercicio + " não está cadastrado na contabilidade para esta entidade");
		}

		// Counts rows instead of loading them, because only whether any exist matters.
		ConsultaComParametros consulta = new ConsultaComParametros(Number.class);
		consulta.concatenar(" SELECT COUNT(verbaNatureza.idVerbaNaturezaDespesa) FROM SrhVerbaNaturezaDespesaModel verbaNatureza ");
		consulta.concatenar(" JOIN verbaNatureza.verba verba ");
		consulta.concatenar(" WHERE verba.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND verbaNatureza.exercicio = :exercicio ");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		consulta.adicionarParametro("exercicio", exercicio);
		Number quantidade = conexao.buscarResultadoUnico(consulta);
		// A null result is treated the same as zero.
		if (quantidade == null || quantidade.intValue() == 0) {
			esMensagens.adicionarNovoErro("Não há verbas com natureza de despesa configuradas para o exercício " + exercicio);
		}
		return esMensagens;
	}
}
