/*
 * Adds up amounts already computed in the competency's termination and supplementary termination
 * calculations for a person's registrations. Each public method gets those calculations from
 * rescisoes. It then sums either the matching items or
 * PrevidenciaCalculosProcessadosUtil.basePrevidencia per calculation, and passes the total to
 * registrar, which writes a line only when the total is not zero. The methods ending in
 * SemConselheiro skip registrations flagged as conselheiro. A null person yields zero everywhere,
 * because rescisoes then returns an empty list.
 */
package es.solbetra.business.calculo.function.previdencia;

import es.solbetra.business.calculo.bean.ResumoCalculo;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

import java.math.BigDecimal;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.types.tipocodigo.TpCodigoTipoBasePrevidenciaType;
import es.solbetra.types.TpGrupoVerbaRescisaoType;
import es.solbetra.types.TpCalculoType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ValorCalculadoEmRescisao {
	public BigDecimal obterValorBasePatronalPrevidenciaSaldoSalarioRescisao(ResumoCalculo rc, Contexto contexto, SrhPessoaPublicaModel pessoaPublica) {
		// Base patronal (verbas de base bruta do saldo de salário) das rescisões da competência
		// das outras matrículas da pessoa física.
		BigDecimal total = BigDecimal.ZERO;
		for (SrhCalculoModel calculo : rescisoes(contexto, pessoaPublica, false)) {
			for (SrhItemCalculoModel item : calculo.getItens()) {
				SrhVerbaModel verba = item.getVerba();
				// An item counts only when it has a verba and a value, the verba is marked as
				// calculation base, its previdência base type is BRUTA and its termination group
				// is SALDO_SALARIO. Items missing any of these are left out instead of failing.
				if (verba != null && item.getValor() != null && verba.isBaseCalculo()
						&& TpCodigoTipoBasePrevidenciaType.BRUTA.equals(verba.getTipoBasePrevidencia())
						&& TpGrupoVerbaRescisaoType.SALDO_SALARIO.equals(verba.getTpGrupoVerbaRescisao())) {
					total = total.add(item.getValor());
				}
			}
		}
		registrar(rc, "Base patronal previdência saldo de salário em rescisão", total);
		return total;
	}

	public BigDecimal obterValorBasePrevidenciaCalculadoEmRescisao(ResumoCalculo rc, Contexto contexto, SrhPessoaPublicaModel pessoaPublica) {
		// Base de previdência do segurado já apurada nas rescisões da competência das outras
		// matrículas da pessoa física.
		BigDecimal total = BigDecimal.ZERO;
		for (SrhCalculoModel calculo : rescisoes(contexto, pessoaPublica, false)) {
			total = total.add(PrevidenciaCalculosProcessadosUtil.basePrevidencia(calculo));
		}
		registrar(rc, "Base previdência calculada em rescisão", total);
		return total;
	}

	public BigDecimal obterValorBasePrevidenciaCalculadoEmRescisaoSemConselheiro(ResumoCalculo rc, Contexto contexto, SrhPessoaPublicaModel pessoaPublica) {
		BigDecimal total = BigDecimal.ZERO;
		for (SrhCalculoModel calculo : rescisoes(contexto, pessoaPublica, true)) {
			total = total.add(PrevidenciaCalculosProcessadosUtil.basePrevidencia(calculo));
		}
		registrar(rc, "Base previdência calculada em rescisão", total);
		return total;
	}

	public BigDecimal obterValorDescontoPrevidenciaCalculadoEmRescisaoSemConselheiro(ResumoCalculo rc, Contexto contexto, SrhPessoaPublicaModel pessoaPublica,
			Integer codAgrupador) {
		// Desconto de previdência já feito nas rescisões da competência das outras matrículas da
		// pessoa física no mesmo regime.
		BigDecimal total = BigDecimal.ZERO;
		for (SrhCalculoModel calculo : rescisoes(contexto, pessoaPublica, true)) {
			for (SrhItemCalculoModel item : calculo.getItens()) {
				// Only items that the util recognizes as previdência discounts are added.
				if (!PrevidenciaCalculosProcessadosUtil.isItemDescontoPrevidencia(item)) {
					continue;
				}
				// When both the person and the calculation have a previdência, items from a
				// calculation in a different regime type are skipped. If either side has no
				// previdência, the item is still counted.
				if (pessoaPublica.getPrevidencia() != null && calculo.getPrevidencia() != null
						&& !pessoaPublica.getPrevidencia().getTpPrevidencia().equals(calculo.getPrevidencia().getTpPrevidencia())) {
					continue;
				}
				total = total.add(item.getValor());
			}
		}
		registrar(rc, "Desconto previdência calculado em rescisão", total);
		return total;
	}

	/**
	 * Rescisões (e complementares) da competência do cálculo nas outras matrículas da pessoa
	 * física; conselheiros ficam de fora quando pedido.
	 */
	private List<SrhCalculoModel> rescisoes(Contexto contexto, SrhPessoaPublicaModel pessoaPublica, boolean semConselheiro) {
		List<SrhCalculoModel> lista = new ArrayList<SrhCalculoModel>();
		// A null person gives an empty list, so every total in this class stays zero.
		if (pessoaPublica == null) {
			return lista;
		}
		List<TpCalculoType> tipos = Arrays.asList(TpCalculoType.RESCISAO, TpCalculoType.RESCISAO_COMPLEMENTAR);
		for (SrhPessoaPublicaModel pp : PrevidenciaCalculosProcessadosUtil.matriculasDaPessoa(contexto, pessoaPublica, false)) {
			if (semConselheiro && pp.isConselheiro()) {
				continue;
			}
			// Calculations are appended per registration in the order the util returns them, with
			// no de-duplication across registrations.
			lista.addAll(PrevidenciaCalculosProcessadosUtil.calculosNaCompetencia(contexto, pp, tipos));
		}
		return lista;
	}

	private void registrar(ResumoCalculo rc, String texto, BigDecimal valor) {
		// A null summary runs without logging, and zero totals are not logged. valor is never null
		// here because every caller starts its total at BigDecimal.ZERO.
		if (rc != null && valor.signum() != 0) {
			rc.append(texto + ": " + valor);
		}
	}
}
