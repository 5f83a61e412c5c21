/*
 * Loads the retirement-ending records to calculate for the session's entity. It builds a JPQL
 * query in a ConsultaComParametros and runs it through the CalculoDAO given to the constructor.
 * That same DAO also supplies the current competence when the period is incomplete, and the entity
 * code from its session. The caller always gets a list, never null.
 */
package es.solbetra.business.calculo.terminoaposentadoria;

import es.brucutu.utils.TreatDate;
import es.dao.ConsultaComParametros;
import es.solbetra.business.calculo.CalculoDAO;
import es.solbetra.business.calculo.util.MontaAndOrLimiteQuinhentos;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.lancamento.SrhTerminoAposentadoriaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpCalculoType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Términos de aposentadoria a calcular.
 */
public class CargasCalculoTerminoAposentadoriaBO {

	/**
	 * Shared source of the session, the current competence and query execution.
	 */
	private CalculoDAO dao;

	public CargasCalculoTerminoAposentadoriaBO(CalculoDAO calculoDAO) {
		this.dao = calculoDAO;
	}

	/**
	 * Términos com data no período (na competência atual, sem período) dos aposentados da
	 * entidade ainda sem cálculo de término não cancelado; no cálculo retroativo também os já
	 * calculados. Com matrículas informadas, só os delas.
	 */
	public List<SrhTerminoAposentadoriaModel> getTerminosAposentadoriaCalcular(Date dataInicio, Date dataFim, boolean ehCalculoRetroativo,
			List<? extends SrhPessoaPublicaModel> matriculas) {
		Date inicio = dataInicio;
		Date fim = dataFim;
		// If either bound is null, both are replaced by the first and last day of the current
		// competence, so a lone bound that was given is discarded.
		if (inicio == null || fim == null) {
			SrhCompetenciaModel atual = new CompetenciaBO(dao).getCompetenciaAtual();
			inicio = atual.getPrimeiroDia();
			fim = atual.getUltimoDia();
		}
		ConsultaComParametros consulta = new ConsultaComParametros(SrhTerminoAposentadoriaModel.class);
		consulta.concatenar(" SELECT termino FROM SrhTerminoAposentadoriaModel termino ");
		consulta.concatenar(" JOIN FETCH termino.aposentado pessoaPublica ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND termino.dtTermino BETWEEN :dataInicio AND :dataFim ");
		// Unless the calculation is retroactive, a person is excluded when they already have a
		// TERMINO_APOSENTADORIA calculation in an execution with no cancellation date. A cancelled
		// execution does not count, so its people are listed again.
		if (!ehCalculoRetroativo) {
			consulta.concatenar(" AND NOT EXISTS (SELECT 1 FROM SrhCalculoModel calculo JOIN calculo.execucao execucao ");
			consulta.concatenar("   WHERE calculo.pessoaPublica.idPessoaPublica = pessoaPublica.idPessoaPublica AND calculo.tpCalculo = :tpCalculo ");
			consulta.concatenar("   AND execucao.dataCancelamento IS NULL) ");
			consulta.adicionarParametro("tpCalculo", TpCalculoType.TERMINO_APOSENTADORIA);
		}
		// The matricula filter refers to the alias pessoaPublica, so it must come after the join
		// that declares it. With no matriculas it adds nothing.
		consulta.concatenar(MontaAndOrLimiteQuinhentos.pessoaPublicaPorMatricula(matriculas));
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		// Both bounds are passed through the TreatDate hour adjustments before binding, so BETWEEN
		// compares whole days rather than the times the dates arrived with.
		consulta.adicionarParametro("dataInicio", TreatDate.ajustaHoraParaZeroHoras(inicio));
		consulta.adicionarParametro("dataFim", TreatDate.ajustaHoraPara23e59(fim));
		List<SrhTerminoAposentadoriaModel> terminos = dao.buscar(consulta);
		// buscar may return null; it is turned into an empty list.
		return terminos == null ? new ArrayList<SrhTerminoAposentadoriaModel>() : terminos;
	}
}
