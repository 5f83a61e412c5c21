/*
 * Query helpers for the second parcel of the thirteenth salary. The matrícula lookups all delegate
 * to CalculoDAO.consultarMatriculasSemCalculo with DECIMO_2A_PARCELA and the competence, and
 * differ by entity class, type filter and an optional JPQL fragment followed by name/value pairs
 * for its parameters. The fragments refer to the alias pessoaPublica, so they rely on the shared
 * query using that alias. The calculation lookups delegate to
 * consultarCalculosHomologadosSemEmpenhoComItens for the regular and complementary second parcel.
 */
package es.solbetra.business.calculo.decimo.segundaparcela;

import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.solbetra.business.calculo.CalculoDAO;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhTipoCalculoLoteModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.aposentado.SrhAposentadoModel;
import es.solbetra.model.pessoa.publica.beneficiario.SrhBeneficiarioModel;
import es.solbetra.model.pessoa.publica.pensionista.SrhPensionistaModel;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpSimNaoType;

import java.util.Arrays;
import java.util.List;

import javax.persistence.EntityManager;

/**
 * Matrículas aptas à segunda parcela do décimo terceiro (ativas e ainda sem esse cálculo na
 * competência) e cálculos homologados para a remessa contábil.
 */
public class CalculoSegParDecimoDAO extends DaoBase {

	public CalculoSegParDecimoDAO(EntityManager entityManager, AuxSessionModel auxSession) {
		super(entityManager, auxSession);
	}

	/**
	 * The single type is wrapped in a one-element list to filter by it.
	 */
	public List<SrhPessoaPublicaModel> getServidoresSemCalculoSegParDecimoExecutado(TipoPessoaPublicaType tipoPessoaPublica, List<? extends SrhPessoaPublicaModel> matriculas,
			SrhCompetenciaModel competencia) {
		return CalculoDAO.consultarMatriculasSemCalculo(this, SrhPessoaPublicaModel.class, Arrays.asList(tipoPessoaPublica), TpCalculoType.DECIMO_2A_PARCELA, competencia,
				matriculas, null);
	}

	/**
	 * Same query with the type fixed to CONSELHEIRO.
	 */
	public List<SrhPessoaPublicaModel> getConselheirosSemCalculoSegParDecimoExecutado(List<? extends SrhPessoaPublicaModel> matriculas, SrhCompetenciaModel competencia) {
		return CalculoDAO.consultarMatriculasSemCalculo(this, SrhPessoaPublicaModel.class, Arrays.asList(TipoPessoaPublicaType.CONSELHEIRO), TpCalculoType.DECIMO_2A_PARCELA,
				competencia, matriculas, null);
	}

	/**
	 * A null type list leaves selection to the entity class. competencia must not be null because
	 * getUltimoDia is read here. Retirements ending on or before the competence's last day are
	 * excluded, so one ending mid-month is left out.
	 */
	public List<SrhAposentadoModel> getAposentadosSemCalculoSegParDecimoExecutado(List<? extends SrhPessoaPublicaModel> matriculas, SrhCompetenciaModel competencia) {
		return CalculoDAO.consultarMatriculasSemCalculo(this, SrhAposentadoModel.class, null, TpCalculoType.DECIMO_2A_PARCELA, competencia, matriculas,
				" AND NOT EXISTS (SELECT 1 FROM SrhTerminoAposentadoriaModel termino WHERE termino.aposentado.idPessoaPublica = pessoaPublica.idPessoaPublica "
						+ " AND termino.dtTermino <= :ultimoDiaTermino) ",
				"ultimoDiaTermino", competencia.getUltimoDia());
	}

	/**
	 * Besides ended pensions, suspended benefits are excluded; a null suspension flag counts as
	 * not suspended.
	 */
	public List<SrhPensionistaModel> getPensionistaSemCalculoSegParDecimoExecutado(List<? extends SrhPessoaPublicaModel> matriculas, SrhCompetenciaModel competencia) {
		return CalculoDAO.consultarMatriculasSemCalculo(this, SrhPensionistaModel.class, null, TpCalculoType.DECIMO_2A_PARCELA, competencia, matriculas,
				" AND NOT EXISTS (SELECT 1 FROM SrhTerminoPensaoModel termino WHERE termino.pensionista.idPessoaPublica = pessoaPublica.idPessoaPublica "
						+ " AND termino.dtTermino <= :ultimoDiaTermino) AND (pessoaPublica.suspenderBeneficio IS NULL OR pessoaPublica.suspenderBeneficio = :naoSuspender) ",
				"ultimoDiaTermino", competencia.getUltimoDia(), "naoSuspender", TpSimNaoType.NAO);
	}

	/**
	 * Beneficiários (licenciados) com licença em algum dia do ano da competência.
	 */
	public List<SrhBeneficiarioModel> getBeneficiariosSemCalculoSegParDecimoExecutado(List<? extends SrhPessoaPublicaModel> matriculas, SrhCompetenciaModel competencia) {
		// A licence qualifies when it starts on or before the last instant of the competence year
		// and has no end or ends on or after the year's first day. For example, a licence from the
		// previous year ending in January qualifies.
		return CalculoDAO.consultarMatriculasSemCalculo(this, SrhBeneficiarioModel.class, null, TpCalculoType.DECIMO_2A_PARCELA, competencia, matriculas,
				" AND EXISTS (SELECT 1 FROM SrhBeneficiarioLicencaModel licenca WHERE licenca.beneficiario.idPessoaPublica = pessoaPublica.idPessoaPublica "
						+ " AND licenca.dataInicio <= :ultimoDiaAno AND (licenca.dataFim IS NULL OR licenca.dataFim >= :primeiroDiaAno)) ",
				"ultimoDiaAno", competencia.getUltimoDiaDoAnoHora23e59(), "primeiroDiaAno", competencia.getPrimeiroDiaDoAnoComZeroHoras());
	}

	/**
	 * Differs from the next method only in the calculation type, DECIMO_2A_PARCELA against
	 * DECIMO_2A_PARCELA_COMP.
	 */
	public List<SrhCalculoModel> getCalculosSegParDecimoHomologadosSemEmpenhoComItens(Integer idCompetencia, List<SrhTipoCalculoLoteModel> lotes) {
		return CalculoDAO.consultarCalculosHomologadosSemEmpenhoComItens(this, TpCalculoType.DECIMO_2A_PARCELA, idCompetencia, null, null, lotes, false);
	}

	public List<SrhCalculoModel> getCalculosSegParDecimoComplHomologadosSemEmpenhoComItens(Integer idCompetencia, List<SrhTipoCalculoLoteModel> lotes) {
		return CalculoDAO.consultarCalculosHomologadosSemEmpenhoComItens(this, TpCalculoType.DECIMO_2A_PARCELA_COMP, idCompetencia, null, null, lotes, false);
	}
}
