/*
 * Lists the registrations of each kind of public person that have no complementary
 * second-installment thirteenth calculation in the current competence but do have a non-cancelled
 * second-installment calculation in the thirteenth's year. Every public getter goes through
 * consultar. It reads the current competence and passes CalculoDAO.consultarMatriculasSemCalculo
 * the extra EXISTS clause and its two named parameters.
 */
package es.solbetra.business.calculo.decimo.segundaparcelacomplementar;

import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.solbetra.business.calculo.CalculoDAO;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.aposentado.SrhAposentadoModel;
import es.solbetra.model.pessoa.publica.conselheiro.SrhConselheiroTutelarModel;
import es.solbetra.model.pessoa.publica.pensionista.SrhPensionistaModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpCalculoType;

import java.util.Arrays;
import java.util.List;

import javax.persistence.EntityManager;

/**
 * Matrículas aptas à segunda parcela complementar do décimo na competência atual: as que têm a
 * segunda parcela calculada no exercício do 13º (o ano anterior antes de dezembro) e ainda não têm
 * o complementar na competência.
 */
public class CalculoSegParDecimoComplDAO extends DaoBase {

	/**
	 * This correlated subquery refers to the alias pessoaPublica of the outer query and needs
	 * tpSegundaParcela and anoSegundaParcela bound. A second-installment execution with a
	 * cancellation date does not count.
	 */
	private static final String COM_SEGUNDA_PARCELA = " AND EXISTS (SELECT 1 FROM SrhCalculoModel segunda JOIN segunda.execucao execucaoSegunda "
			+ " WHERE segunda.pessoaPublica.idPessoaPublica = pessoaPublica.idPessoaPublica AND segunda.tpCalculo = :tpSegundaParcela "
			+ " AND segunda.competencia.nrAnoCompetencia = :anoSegundaParcela AND execucaoSegunda.dataCancelamento IS NULL) ";

	public CalculoSegParDecimoComplDAO(EntityManager entityManager, AuxSessionModel auxSession) {
		super(entityManager, auxSession);
	}

	private SrhCompetenciaModel getCompetenciaAtual() {
		return new CompetenciaBO(this).getCompetenciaAtual();
	}

	private <T extends SrhPessoaPublicaModel> List<T> consultar(Class<T> classe, List<TipoPessoaPublicaType> tipos) {
		SrhCompetenciaModel competencia = getCompetenciaAtual();
		// o exercício do 13º complementar: o ano anterior quando calculado antes de dezembro
		int exercicio = competencia.getNrMesCompetencia() < 12 ? competencia.getNrAnoCompetencia() - 1 : competencia.getNrAnoCompetencia();
		// Example: competence 3/2024 gives year 2023, so a March complementary looks for a second
		// installment calculated in 2023. Competence 12/2024 gives 2024.
		return CalculoDAO.consultarMatriculasSemCalculo(this, classe, tipos, TpCalculoType.DECIMO_2A_PARCELA_COMP, competencia, null, COM_SEGUNDA_PARCELA, "tpSegundaParcela",
				TpCalculoType.DECIMO_2A_PARCELA, "anoSegundaParcela", exercicio);
	}

	/**
	 * Only servants are narrowed to the given kind. The other getters pass null instead of a kind
	 * list.
	 */
	public List<SrhServidorModel> getServidoresSemCalculoSegParDecimoComplExecutado(TipoPessoaPublicaType tipoPessoaPublica) {
		return consultar(SrhServidorModel.class, Arrays.asList(tipoPessoaPublica));
	}

	public List<SrhAposentadoModel> getAposentadosSemCalculoSegParDecimoComplExecutado() {
		return consultar(SrhAposentadoModel.class, null);
	}

	public List<SrhPensionistaModel> getPensionistaSemCalculoSegParDecimoComplExecutado() {
		return consultar(SrhPensionistaModel.class, null);
	}

	public List<SrhConselheiroTutelarModel> getConselheirosSemCalculoSegParDecimoComplExecutado() {
		return consultar(SrhConselheiroTutelarModel.class, null);
	}
}
