/*
 * Loads what a complementary termination calculation reads, only for the registrations that
 * CalculoRescisaoComplDAO finds for the given day range of the current competence. No year filter
 * is given, so calculations and entries from any year of those registrations are returned. Each
 * public method reruns the registration lookup through idsMatriculas before its own query, so
 * loading everything repeats that lookup once per method.
 */
package es.solbetra.business.calculo.rescisaocomplementar;

import es.common.dao.DaoBase;
import es.solbetra.business.calculo.CalculoDAO;
import es.solbetra.business.calculo.mensal.CalculoMensalBO;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.lancamento.afastamento.SrhAfastamentoModel;
import es.solbetra.model.lancamento.ferias.SrhFeriasModel;
import es.solbetra.model.movimento.SrhAdicionalNoturnoModel;
import es.solbetra.model.movimento.SrhAtrasoModel;
import es.solbetra.model.movimento.SrhFaltaModel;
import es.solbetra.model.movimento.SrhHoraExtraModel;
import es.solbetra.model.movimento.SrhPlantaoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpCalculoType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Cargas da rescisão complementar: de quem tem rescisão complementar entre os dias informados da
 * competência atual, todos os cálculos e lançamentos (a rescisão complementar revê a rescisão,
 * que pode ser de outro exercício).
 */
public class CalculoRescisaoComplBO {

	/**
	 * Besides running the loads, its EntityManager and session also build the
	 * CalculoRescisaoComplDAO used by idsMatriculas.
	 */
	private CalculoDAO dao;

	public CalculoRescisaoComplBO(CalculoDAO dao) {
		this.dao = dao;
	}

	/**
	 * Returns an empty list when no registration matches.
	 */
	private List<Integer> idsMatriculas(int diaInicio, int diaFim) {
		List<Integer> ids = new ArrayList<Integer>();
		for (SrhPessoaPublicaModel pessoaPublica : new CalculoRescisaoComplDAO(dao.getEntityManager(), dao.getAuxSession()).getMatriculasComRescisaoComplementarParaCalcular(diaInicio, diaFim)) {
			ids.add(pessoaPublica.getIdPessoaPublica());
		}
		return ids;
	}

	private List<SrhCalculoModel> calculos(TpCalculoType tpCalculo, int diaInicio, int diaFim) {
		// The year is left null and the matched registration ids restrict the calculations.
		return CalculoDAO.consultarCalculos(dao, Arrays.asList(tpCalculo), null, null, idsMatriculas(diaInicio, diaFim), null);
	}

	public List<SrhCalculoModel> getCalculosMensaisParaCalculoRescisaoComplementar(int diaInicio, int diaFim) {
		return calculos(TpCalculoType.MENSAL, diaInicio, diaFim);
	}

	public List<SrhCalculoModel> getCalculosPriParDecimoParaCalculoRescisaoComplementar(int diaInicio, int diaFim) {
		return calculos(TpCalculoType.DECIMO_1A_PARCELA, diaInicio, diaFim);
	}

	public List<SrhCalculoModel> getCalculosSegParDecimoParaCalculoRescisaoComplementar(int diaInicio, int diaFim) {
		return calculos(TpCalculoType.DECIMO_2A_PARCELA, diaInicio, diaFim);
	}

	public List<SrhCalculoModel> getCalculosFeriasParaCalculoRescisaoComplementar(int diaInicio, int diaFim) {
		return calculos(TpCalculoType.FERIAS, diaInicio, diaFim);
	}

	public List<SrhCalculoModel> getCalculosRescisoesParaCalculoRescisaoComplementar(int diaInicio, int diaFim) {
		return calculos(TpCalculoType.RESCISAO, diaInicio, diaFim);
	}

	public List<SrhHoraExtraModel> getHorasExtrasParaCalculoRescisaoComplementar(int diaInicio, int diaFim) {
		// Movements are selected by registration ids with a null year.
		return new CalculoMensalBO(dao).consultarMovimentos(SrhHoraExtraModel.class, null, idsMatriculas(diaInicio, diaFim));
	}

	public List<SrhPlantaoModel> getPlantoesParaCalculoRescisaoComplementar(int diaInicio, int diaFim) {
		return new CalculoMensalBO(dao).consultarMovimentos(SrhPlantaoModel.class, null, idsMatriculas(diaInicio, diaFim));
	}

	public List<SrhAdicionalNoturnoModel> getAdicionaisNoturnosParaCalculoRescisaoComplementar(int diaInicio, int diaFim) {
		return new CalculoMensalBO(dao).consultarMovimentos(SrhAdicionalNoturnoModel.class, null, idsMatriculas(diaInicio, diaFim));
	}

	public List<SrhFaltaModel> getFaltasParaCalculoRescisaoComplementar(int diaInicio, int diaFim) {
		// Unlike the termination loads, absences come from consultarLancamentosDasMatriculas
		// filtered by registration ids.
		return new CalculoMensalBO(dao).consultarLancamentosDasMatriculas(SrhFaltaModel.class, idsMatriculas(diaInicio, diaFim));
	}

	public List<SrhAtrasoModel> getAtrasosParaCalculoRescisaoComplementar(int diaInicio, int diaFim) {
		return new CalculoMensalBO(dao).consultarMovimentos(SrhAtrasoModel.class, null, idsMatriculas(diaInicio, diaFim));
	}

	public List<SrhAfastamentoModel> getAfastamentosParaCalculoRescisaoComplementar(int diaInicio, int diaFim) {
		return new CalculoMensalBO(dao).consultarLancamentosDasMatriculas(SrhAfastamentoModel.class, idsMatriculas(diaInicio, diaFim));
	}

	public List<SrhFeriasModel> getFeriasParaCalculoRescisaoComplementar(int diaInicio, int diaFim) {
		return new CalculoMensalBO(dao).consultarLancamentosDasMatriculas(SrhFeriasModel.class, idsMatriculas(diaInicio, diaFim));
	}
}
