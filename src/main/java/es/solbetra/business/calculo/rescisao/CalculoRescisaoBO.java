/*
 * Loads what a termination calculation reads: the monthly, first and second thirteenth-salary
 * instalment, and vacation calculations, and the overtime, on-call, night-shift and lateness
 * movements, all limited to the competence's year, plus the absence, leave and vacation entries.
 * Calculation loads go through CalculoDAO.consultarCalculos. The others create a CalculoMensalBO
 * over the same DaoBase, so every query runs through that one DAO. Nothing is cached, and each
 * getter queries again.
 */
package es.solbetra.business.calculo.rescisao;

import es.common.dao.DaoBase;
import es.solbetra.business.calculo.CalculoDAO;
import es.solbetra.business.calculo.mensal.CalculoMensalBO;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.lancamento.afastamento.SrhAfastamentoModel;
import es.solbetra.model.lancamento.ferias.SrhFeriasModel;
import es.solbetra.model.movimento.SrhAdicionalNoturnoModel;
import es.solbetra.model.movimento.SrhAtrasoModel;
import es.solbetra.model.movimento.SrhFaltaModel;
import es.solbetra.model.movimento.SrhHoraExtraModel;
import es.solbetra.model.movimento.SrhPlantaoModel;
import es.solbetra.types.TpCalculoType;

import java.util.Arrays;
import java.util.List;

/**
 * Cargas do cálculo de rescisão: os cálculos e os movimentos do exercício da competência (base das
 * médias, do décimo e das férias proporcionais) e os lançamentos de afastamento, falta e férias.
 */
public class CalculoRescisaoBO {

	/**
	 * The DAO shared by every load in this class.
	 */
	private DaoBase dao;

	public CalculoRescisaoBO(DaoBase dao) {
		this.dao = dao;
	}

	/**
	 * Only the calculation type and the competence's year are given; the other three criteria are
	 * passed as null.
	 */
	private List<SrhCalculoModel> calculosDoExercicio(TpCalculoType tpCalculo, SrhCompetenciaModel competencia) {
		return CalculoDAO.consultarCalculos(dao, Arrays.asList(tpCalculo), competencia.getNrAnoCompetencia(), null, null, null);
	}

	public List<SrhCalculoModel> getCalculosMensaisParaCalculoRescisao(SrhCompetenciaModel competencia) {
		return calculosDoExercicio(TpCalculoType.MENSAL, competencia);
	}

	public List<SrhCalculoModel> getCalculosPriParDecimoParaCalculoRescisao(SrhCompetenciaModel competencia) {
		return calculosDoExercicio(TpCalculoType.DECIMO_1A_PARCELA, competencia);
	}

	public List<SrhCalculoModel> getCalculosSegParDecimoParaCalculoRescisao(SrhCompetenciaModel competencia) {
		return calculosDoExercicio(TpCalculoType.DECIMO_2A_PARCELA, competencia);
	}

	public List<SrhCalculoModel> getCalculosFeriasParaCalculoRescisao(SrhCompetenciaModel competencia) {
		return calculosDoExercicio(TpCalculoType.FERIAS, competencia);
	}

	public List<SrhHoraExtraModel> getHorasExtrasParaCalculoRescisao(SrhCompetenciaModel competencia) {
		// Movements are selected by year only; the registration id list is passed as null.
		return new CalculoMensalBO(dao).consultarMovimentos(SrhHoraExtraModel.class, competencia.getNrAnoCompetencia(), null);
	}

	public List<SrhPlantaoModel> getPlantoesParaCalculoRescisao(SrhCompetenciaModel competencia) {
		return new CalculoMensalBO(dao).consultarMovimentos(SrhPlantaoModel.class, competencia.getNrAnoCompetencia(), null);
	}

	public List<SrhAdicionalNoturnoModel> getAdicionaisNoturnosParaCalculoRescisao(SrhCompetenciaModel competencia) {
		return new CalculoMensalBO(dao).consultarMovimentos(SrhAdicionalNoturnoModel.class, competencia.getNrAnoCompetencia(), null);
	}

	public List<SrhAtrasoModel> getAtrasosParaCalculoRescisao(SrhCompetenciaModel competencia) {
		return new CalculoMensalBO(dao).consultarMovimentos(SrhAtrasoModel.class, competencia.getNrAnoCompetencia(), null);
	}

	public List<SrhFaltaModel> getFaltasParaCalculoRescisao(SrhCompetenciaModel competencia) {
		// Unlike the movement loaders above, absences come from getFaltas, and the competence is
		// not passed on.
		return new CalculoMensalBO(dao).getFaltas();
	}

	public List<SrhAfastamentoModel> getAfastamentosParaCalculoRescisao() {
		// Leaves are requested with a null argument.
		return new CalculoMensalBO(dao).getAfastamentos(null);
	}

	public List<SrhFeriasModel> getFeriasParaCalculoRescisao(SrhCompetenciaModel competencia) {
		// Vacation entries are requested with a null registration list, and the competence is not
		// passed on.
		return new CalculoMensalBO(dao).consultarLancamentosDasMatriculas(SrhFeriasModel.class, null);
	}
}
