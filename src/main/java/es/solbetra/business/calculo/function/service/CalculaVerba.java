package es.solbetra.business.calculo.function.service;

import es.brucutu.business.ExceptionBusiness;
import es.solbetra.business.calculo.bean.ResumoCalculo;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.util.VerbaCalculada;
import es.solbetra.model.SrhVerbaModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Calcula uma verba: avalia a fórmula sobre as matrículas informadas, com a verba no topo da pilha
 * de execução e as matrículas na pilha de atribuição do Contexto. O valor fica com duas casas e é
 * guardado no Contexto, de modo que a mesma verba, com os mesmos parâmetros propagados e as
 * mesmas matrículas, não é calculada de novo.
 */
public class CalculaVerba {
	private ResumoCalculo rc;

	public CalculaVerba(int recuoBase) {
		this.rc = new ResumoCalculo(recuoBase);
	}

	/**
	 * @param matriculas matrículas sobre as quais as funções da fórmula são executadas
	 * @param matriculasVerbas matrículas a que a verba pertence (a atribuição)
	 */
	public VerbaCalculada calcularVerba(SrhVerbaModel verba, Contexto contexto, List<MatriculaCalc> matriculas, List<MatriculaCalc> matriculasVerbas) {
		// When no matrículas for the functions are given, the formula runs over the atribuição
		// matrículas. This same list is the cache key, the stack entry and the stored copy.
		List<MatriculaCalc> matriculasCalculo = matriculas != null ? matriculas : matriculasVerbas;
		List<Parametro> parametrosPropagados = contexto.getParametrosPropagados();
		String descricao = verba.getNrVerba() + " " + (verba.getNmVerba() == null ? "" : verba.getNmVerba().trim());

		// A cache hit returns before the circular check and before anything is pushed. Only its
		// value is logged.
		if (contexto.isVerificarNoContextoSeVerbaJaProcessada()) {
			VerbaCalculada jaCalculada = contexto.getCodigoCalculado(verba.getNrVerba(), parametrosPropagados, matriculasCalculo);
			if (jaCalculada != null) {
				rc.append(descricao + ": " + jaCalculada.getValor());
				return jaCalculada;
			}
		}

		// This must run before the push below. Once the verba is on the stack, it would always
		// match itself.
		validarReferenciaCircular(verba, contexto);

		CalculaFormula calculaFormula = new CalculaFormula(descricao, rc.getRecuoBase());
		// a função pessoa contábil da verba (fornecedor, credor ou devedor do item) é avaliada como a fórmula
		CalculaFormula pessoaContabil = null;
		BigDecimal valor;
		// Both stacks are pushed together and popped in reverse order in finally. An exception in
		// either formula then leaves the Contexto as it was.
		contexto.getPilhaCodigosEmExecucao().addLast(verba);
		contexto.getPilhaMatriculasAtribuicao().addLast(matriculasCalculo);
		try {
			valor = calculaFormula.calcular(verba.getDsVerbaFormula(), contexto, matriculasCalculo);
			if (verba.getFuncaoPessoaContabil() != null && !verba.getFuncaoPessoaContabil().trim().isEmpty()) {
				pessoaContabil = new CalculaFormula(descricao + " - pessoa contábil", rc.getRecuoBase());
				pessoaContabil.calcular(verba.getFuncaoPessoaContabil(), contexto, matriculasCalculo);
			}
		} finally {
			contexto.getPilhaMatriculasAtribuicao().removeLast();
			contexto.getPilhaCodigosEmExecucao().removeLast();
		}
		// Rounding happens once, on the final value. For example, 10.125 becomes 10.13.
		valor = valor.setScale(2, RoundingMode.HALF_UP);

		rc.append(calculaFormula.getRc());
		rc.append(descricao + ": " + valor);

		// The matrículas are copied, so the stored entry keeps the list as it was at calculation
		// time.
		VerbaCalculada verbaCalculada = new VerbaCalculada(verba, parametrosPropagados, new ArrayList<MatriculaCalc>(matriculasCalculo), valor);
		verbaCalculada.setItensFuncoes(new ArrayList<>(calculaFormula.getItensFuncao()));
		// Without an explicit referência, the formula's text result is used.
		verbaCalculada.setReferencia(calculaFormula.getReferencia() != null ? calculaFormula.getReferencia() : calculaFormula.getResultadoTexto());
		// A pessoa from the pessoa contábil function wins over the one from the main formula.
		verbaCalculada.setPessoa(pessoaContabil != null && pessoaContabil.getPessoa() != null ? pessoaContabil.getPessoa() : calculaFormula.getPessoa());
		verbaCalculada.setPessoaDependente(calculaFormula.getPessoaDependente());
		contexto.addCodigoCalculado(verbaCalculada);
		return verbaCalculada;
	}

	/**
	 * Throws when the number is already on the execution stack. The message lists the chain, e.g.
	 * "10 > 20 > 10". Stack entries with a null number never match.
	 */
	private void validarReferenciaCircular(SrhVerbaModel verba, Contexto contexto) {
		for (SrhVerbaModel verbaEmExecucao : contexto.getPilhaCodigosEmExecucao()) {
			if (verbaEmExecucao.getNrVerba() != null && verbaEmExecucao.getNrVerba().equals(verba.getNrVerba())) {
				StringBuilder pilha = new StringBuilder();
				for (SrhVerbaModel v : contexto.getPilhaCodigosEmExecucao()) {
					pilha.append(v.getNrVerba()).append(" > ");
				}
				pilha.append(verba.getNrVerba());
				throw new ExceptionBusiness("A fórmula da verba " + verba.getNrVerba() + " depende dela mesma: " + pilha + ".");
			}
		}
	}

	public ResumoCalculo getRc() {
		return rc;
	}
}
