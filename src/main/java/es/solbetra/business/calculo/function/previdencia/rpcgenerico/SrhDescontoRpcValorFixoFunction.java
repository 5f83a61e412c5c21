/*
 * Sums the fixed individual contribution amounts of the generic complementary pension (RPC)
 * requests of the only matrícula's person, counting only requests that pass an eligibility test
 * against the configured agreement code. The constructor reads the CODCONVENIO parameter once, and
 * calcular later uses it through ehElegivel. calcular walks the person's request list and adds
 * each eligible, non-null vlContribuicao to the inherited bigDecimal value. That accumulated value
 * is what the function returns.
 */
package es.solbetra.business.calculo.function.previdencia.rpcgenerico;

import es.brucutu.business.ExceptionBusiness;
import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.rpcgenerico.SrhRegimePrevidenciaComplementarGenericoModel;
import es.solbetra.model.rpcgenerico.SrhRegimePrevidenciaComplementarGenericoParticipanteModel;
import es.solbetra.model.rpcgenerico.SrhSolicitacaoRpcGenericaModel;
import es.solbetra.types.TpRpcContribuicaoParticipanteType;
import es.solbetra.types.TpSimNaoType;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * VlDescontoRpcValorFixoFunction
 * 
 */
public class SrhDescontoRpcValorFixoFunction extends SrhAbstractFunctionBigDecimal {

	public static final String NOME_UPPER = "VLDESCONTORPCVALORFIXO";
	private static final String NOME_TAG = "Desconto RPC Valor Fixo Individual";

	private List<MatriculaCalc> matriculas;
	private Integer codConvenio;

	public SrhDescontoRpcValorFixoFunction(final Contexto contexto, final Parametros parametros,
			final List<MatriculaCalc> matriculas) {
		super(NOME_TAG, contexto);
		this.matriculas = matriculas;

		// Read once at construction, and every ehElegivel call compares against it; Integer.equals
		// is used, so only a request whose plan id has the same numeric value passes.
		codConvenio = parametros.getParametroPorNome(TpParamFuncaoCalculoType.CODCONVENIO.getNome()).getAsInteger();
	}

	@Override
	public BigDecimal calcular() {
		// Throws for any list size other than one, so an empty list fails too, before get(0) is
		// reached.
		if (matriculas.size() != 1) {
			throw new ExceptionBusiness("A Função VlDescontoRpcValorFixo não suporta mais que 1 matrícula.");
		}

		final SrhPessoaPublicaModel pessoaPublica = matriculas.get(0).getPessoaPublica();

		// A person with no request list gets the inherited value back untouched.
		if (pessoaPublica.getListSolicitacaoRpcGenerica() == null) {
			return super.bigDecimal;
		}

		// One timestamp is taken before the loop, so every request is judged against the same
		// instant.
		final Date hoje = new Date();
		for (final SrhSolicitacaoRpcGenericaModel vinculo : pessoaPublica.getListSolicitacaoRpcGenerica()) {
			if (ehElegivel(vinculo, hoje)) {
				// Eligible requests with no contribution value are skipped rather than counted as
				// zero.
				if (vinculo.getVlContribuicao() != null) {
					super.bigDecimal = super.bigDecimal.add(vinculo.getVlContribuicao());
				}
			}
		}

		return super.bigDecimal;
	}

	/**
	 * Applies the checks in order and rejects on the first one that fails; a request counts only
	 * if it passes all of them.
	 */
	private boolean ehElegivel(final SrhSolicitacaoRpcGenericaModel vinculo, final Date hoje) {
		final SrhRegimePrevidenciaComplementarGenericoModel convenio = vinculo.getRpcGenerico();
		final SrhRegimePrevidenciaComplementarGenericoParticipanteModel participante = vinculo.getParticipante();

		if (convenio == null ||
				participante == null) {
			return false;
		}

		if (!codConvenio.equals(convenio.getIdRpcGenerico())) {
			return false;
		}

		if (!TpSimNaoType.SIM.equals(convenio.getAtivo())) {
			return false;
		}

		// The plan's start month must begin strictly before now; a plan whose start competence
		// begins next month is rejected.
		if (convenio.getCompetenciaInicioVigencia() == null ||
				!convenio.getCompetenciaInicioVigencia().getPrimeiroDia().before(hoje)) {
			return false;
		}

		// The request's own competence must be the same as or later than the plan's start
		// competence.
		if (vinculo.getCompetenciaVigencia() == null ||
				!vinculo.getCompetenciaVigencia().ehMaiorOuIgualA(convenio.getCompetenciaInicioVigencia())) {
			return false;
		}

		if (!TpSimNaoType.SIM.equals(participante.getAtivo())) {
			return false;
		}

		if (!TpSimNaoType.SIM.equals(participante.getEhDataAdesaoPorMatricula())) {
			return false;
		}

		// Only participants whose contribution type is VALOR_FIXO_INDIVIDUAL contribute here.
		if (!TpRpcContribuicaoParticipanteType.VALOR_FIXO_INDIVIDUAL.equals(participante.getTpContribuicao())) {
			return false;
		}

		return true;
	}

}
