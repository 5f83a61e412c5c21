/*
 * Applies the pension ceiling to values. The ceiling is the limit of the highest band in the
 * previdência table in force for a competência. limitarAoTeto caps a value at that ceiling.
 * validarTetoDescontoCompetencia caps a contributor's discount at the progressive discount owed on
 * the ceiling, minus what the person's other calculations of the same previdência type already
 * discounted in that competência. obterTeto supplies the ceiling and descontoProgressivo the
 * band-by-band discount, and both are also public for direct use.
 */
package es.solbetra.business.calculo.function.previdencia;

import es.solbetra.business.calculo.bean.ResumoCalculo;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhPrevidenciaModel;
import java.math.BigDecimal;
import es.solbetra.model.SrhPrevidenciaVigenciaModel;
import es.solbetra.model.SrhPrevidenciaFaixaModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpCalculoType;
import es.solbetra.business.calculo.function.util.Matematica;
import java.util.Arrays;
import java.util.List;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.math.RoundingMode;

public class LimitadorTetoPrevidencia {
	/**
	 * Example: with a value of 9000 and a ceiling of 7500, the result is 7500. A value of 5000 is
	 * returned unchanged.
	 */
	public BigDecimal limitarAoTeto(SrhCompetenciaModel srhCompetenciaModel, SrhPrevidenciaModel srhPrevidenciaModel, BigDecimal valor) {
		// Teto = limite da maior faixa da tabela vigente na competência; sem tabela ou sem faixas,
		// o valor segue sem limite.
		if (valor == null) {
			return BigDecimal.ZERO;
		}
		// A missing or non-positive ceiling means no limit, so the value goes through untouched
		// instead of being cut to zero.
		BigDecimal teto = obterTeto(srhCompetenciaModel, srhPrevidenciaModel);
		if (teto == null || teto.signum() <= 0) {
			return valor;
		}
		return valor.compareTo(teto) > 0 ? teto : valor;
	}

	public BigDecimal validarTetoDescontoCompetencia(Contexto contexto, ResumoCalculo rc, MatriculaCalc matriculaCalc, SrhPrevidenciaModel previdencia, BigDecimal valor) {
		// O desconto do segurado não passa do desconto devido sobre o teto (faixas progressivas),
		// descontados os valores de previdência já descontados na competência em outros cálculos.
		if (valor == null) {
			return BigDecimal.ZERO;
		}
		if (previdencia == null || contexto.getCompetenciaCalculo() == null) {
			return valor;
		}
		SrhPrevidenciaVigenciaModel vigencia = previdencia.getTabelaVigenteEm(contexto.getCompetenciaCalculo());
		BigDecimal teto = obterTeto(contexto.getCompetenciaCalculo(), previdencia);
		if (vigencia == null || teto == null || teto.signum() <= 0) {
			return valor;
		}
		// This is the most the contributor can owe for the competência: the progressive discount
		// computed as if the base were exactly the ceiling.
		BigDecimal descontoMaximo = descontoProgressivo(vigencia, teto);
		BigDecimal jaDescontado = BigDecimal.ZERO;
		if (matriculaCalc != null) {
			// Earlier discounts are added only when the running calculation is one of these four
			// types, and only calculations of these types are summed.
			List<TpCalculoType> tipos = Arrays.asList(TpCalculoType.MENSAL, TpCalculoType.RESCISAO, TpCalculoType.RESCISAO_COMPLEMENTAR, TpCalculoType.FOLHA_COMPLEMENTAR);
			if (tipos.contains(contexto.getTpCalculo())) {
				// The person's own matrícula is included (true), so its other calculation types in
				// the competência also count toward what was already discounted.
				for (SrhPessoaPublicaModel pp : PrevidenciaCalculosProcessadosUtil.matriculasDaPessoa(contexto, matriculaCalc.getPessoaPublica(), true)) {
					// Matrículas with no previdência, or with a different previdência type from
					// this one, add nothing, so only the same regime shares the ceiling.
					if (pp.getPrevidencia() == null || !previdencia.getTpPrevidencia().equals(pp.getPrevidencia().getTpPrevidencia())) {
						continue;
					}
					for (SrhCalculoModel calculo : PrevidenciaCalculosProcessadosUtil.calculosNaCompetencia(contexto, pp, tipos)) {
						if (calculo.getTpCalculo().equals(contexto.getTpCalculo()) && pp.getIdPessoaPublica().equals(matriculaCalc.getPessoaPublica().getIdPessoaPublica())) {
							// o próprio cálculo (reprocessamento) não conta
							continue;
						}
						jaDescontado = jaDescontado.add(PrevidenciaCalculosProcessadosUtil.descontoPrevidencia(calculo));
					}
				}
			}
		}
		// Example: a maximum of 800 with 500 already discounted leaves a limit of 300, so a value
		// of 400 becomes 300. With 900 already discounted the limit is -100, which is raised to
		// zero.
		BigDecimal limite = descontoMaximo.subtract(jaDescontado);
		if (limite.signum() < 0) {
			limite = BigDecimal.ZERO;
		}
		// The summary line is written only when the value is actually cut and a summary was given.
		if (valor.compareTo(limite) > 0) {
			if (rc != null) {
				rc.append("Desconto limitado ao teto da previdência: " + limite + " (máximo " + descontoMaximo + ", já descontado " + jaDescontado + ")");
			}
			return limite;
		}
		return valor;
	}

	/**
	 * Limite da maior faixa da tabela vigente na competência (null sem tabela ou sem faixas).
	 */
	public BigDecimal obterTeto(SrhCompetenciaModel competencia, SrhPrevidenciaModel previdencia) {
		if (previdencia == null || competencia == null) {
			return null;
		}
		SrhPrevidenciaVigenciaModel vigencia = previdencia.getTabelaVigenteEm(competencia);
		// Both a missing table and an empty band collection return null, which callers treat as
		// having no ceiling.
		if (vigencia == null || vigencia.getPrevidenciaFaixaCollection() == null || vigencia.getPrevidenciaFaixaCollection().isEmpty()) {
			return null;
		}
		return vigencia.obterMaiorFaixaPrevidencia().getVlFaixaPrevidencia();
	}

	/**
	 * Desconto progressivo por faixas: cada faixa incide sobre a parte da base entre o limite
	 * anterior e o seu; cada parcela truncada nos centavos.
	 */
	public BigDecimal descontoProgressivo(SrhPrevidenciaVigenciaModel vigencia, BigDecimal base) {
		BigDecimal desconto = BigDecimal.ZERO;
		if (vigencia == null || vigencia.getPrevidenciaFaixaCollection() == null || base == null || base.signum() <= 0) {
			return desconto;
		}
		// The bands are sorted ascending by limit on a copy, so the model's collection order does
		// not matter and is left as it was.
		List<SrhPrevidenciaFaixaModel> faixas = new ArrayList<SrhPrevidenciaFaixaModel>(vigencia.getPrevidenciaFaixaCollection());
		Collections.sort(faixas, new Comparator<SrhPrevidenciaFaixaModel>() {
			@Override
			public int compare(SrhPrevidenciaFaixaModel o1, SrhPrevidenciaFaixaModel o2) {
				return o1.getVlFaixaPrevidencia().compareTo(o2.getVlFaixaPrevidencia());
			}
		});
		BigDecimal anterior = BigDecimal.ZERO;
		for (SrhPrevidenciaFaixaModel faixa : faixas) {
			// Example with limits 1000, 2000 and 3000 and a base of 2500: the slices are 1000,
			// 1000 and 500, and the loop stops at the 3000 band. A base above the top limit uses
			// every band in full, and nothing is charged above it.
			boolean ultima = base.compareTo(faixa.getVlFaixaPrevidencia()) <= 0;
			BigDecimal parcela = (ultima ? base : faixa.getVlFaixaPrevidencia()).subtract(anterior);
			if (parcela.signum() > 0) {
				BigDecimal valorFaixa = Matematica.multiplicar(parcela, Matematica.dividirPorCem(faixa.getVlAliquotaPrevidencia()));
				// Each slice is truncated to cents before it is added, so 37.456 counts as 37.45
				// and the total can be slightly lower than one rounding at the end.
				desconto = desconto.add(valorFaixa.setScale(2, RoundingMode.DOWN));
			}
			// Duplicate limits give a zero slice, which the signum check skips without adding a
			// discount.
			anterior = faixa.getVlFaixaPrevidencia();
			if (ultima) {
				break;
			}
		}
		return desconto;
	}
}
