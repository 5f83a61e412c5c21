/*
 * Builds complementary termination executions through ResolveExecucaoCalculoRescisao.instanciar,
 * with its own calculation type and item kinds.
 */
package es.solbetra.business.calculo.rescisaocomplementar;

import es.solbetra.business.calculo.ExecucaoCalculo;
import es.solbetra.business.calculo.bean.VerbasCalculo;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.rescisao.ResolveExecucaoCalculoRescisao;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpCalculoType;

import java.util.List;

/**
 * Monta as execuções da rescisão complementar como as da rescisão, com as verbas do mensal e as da
 * rescisão complementar.
 */
public class ResolveExecucaoCalculoRescisaoCompl {

	/**
	 * Only MENSAL and RESCISAO_COMPLEMENTAR items, so ADIANTAMENTO items are not included as they
	 * are in the termination.
	 */
	private static final TpCalculoType[] TIPOS_VERBAS_RESCISAO_COMPLEMENTAR = { TpCalculoType.MENSAL, TpCalculoType.RESCISAO_COMPLEMENTAR };

	private Contexto contexto;
	private VerbasCalculo verbasCalculo;

	public ResolveExecucaoCalculoRescisaoCompl(Contexto contexto, VerbasCalculo verbasCalculo) {
		this.contexto = contexto;
		this.verbasCalculo = verbasCalculo;
	}

	public List<ExecucaoCalculo> instanciarCalculo(List<? extends SrhPessoaPublicaModel> pessoasPublicas) {
		// No session is passed, so instanciar does no entity check and every registration in the
		// list with a termination gets an execution.
		return ResolveExecucaoCalculoRescisao.instanciar(contexto, verbasCalculo, pessoasPublicas, TpCalculoType.RESCISAO_COMPLEMENTAR, TIPOS_VERBAS_RESCISAO_COMPLEMENTAR, null);
	}
}
