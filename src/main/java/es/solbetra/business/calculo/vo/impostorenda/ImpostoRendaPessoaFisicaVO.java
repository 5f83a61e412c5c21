package es.solbetra.business.calculo.vo.impostorenda;

import es.solbetra.model.irrf.SrhImpostoRendaPfFaixaModel;
import es.solbetra.model.irrf.SrhImpostoRendaPfModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.math.RoundingMode;

/**
 * Tabela do IRRF vigente preparada para o cálculo: faixas em ordem crescente do limite, o
 * abatimento por dependente e a isenção de inativos.
 */
public class ImpostoRendaPessoaFisicaVO {

	private BigDecimal vlAbateDependente = BigDecimal.ZERO;
	private BigDecimal valorIsencaoInativos = BigDecimal.ZERO;
	private Date dtVigenciaImpostoRendaPF;
	private BigDecimal percentualDescontoSimplificado = BigDecimal.ZERO;
	private List<SrhImpostoRendaPfFaixaModel> faixas = new ArrayList<SrhImpostoRendaPfFaixaModel>();

	@SuppressWarnings("unchecked")
	public ImpostoRendaPessoaFisicaVO(SrhImpostoRendaPfModel tabela) {
		// A null table leaves every amount at zero and the band list empty. Aliquota, deduction
		// and simplified discount then all come out as zero.
		if (tabela == null) {
			return;
		}
		this.vlAbateDependente = tabela.getVlAbateDependente() == null ? BigDecimal.ZERO : tabela.getVlAbateDependente();
		this.valorIsencaoInativos = tabela.getValorIsencaoInativos() == null ? BigDecimal.ZERO : tabela.getValorIsencaoInativos();
		this.dtVigenciaImpostoRendaPF = tabela.getDtVigenciaImpostoRendaPF();
		this.percentualDescontoSimplificado = tabela.getPercentual() == null ? BigDecimal.ZERO : tabela.getPercentual();
		if (tabela.getImpostoRendaPFFaixaCollection() != null) {
			faixas.addAll(tabela.getImpostoRendaPFFaixaCollection());
		}
		// Band lookup depends on this ascending order. Bands with a null limit sort last and act
		// as the open top band. Only this list is sorted; the model's collection is left in its
		// order.
		faixas.sort(Comparator.comparing(SrhImpostoRendaPfFaixaModel::getVlFaixaIr, Comparator.nullsLast(Comparator.naturalOrder())));
	}

	public BigDecimal getVlAbateDependente() {
		return vlAbateDependente;
	}

	public BigDecimal getValorIsencaoInativos() {
		return valorIsencaoInativos;
	}

	public Date getDtVigenciaImpostoRendaPF() {
		return dtVigenciaImpostoRendaPF;
	}

	/**
	 * Percentual do desconto simplificado mensal, aplicado sobre o limite da faixa isenta.
	 */
	public BigDecimal getPercentualDescontoSimplificado() {
		return percentualDescontoSimplificado;
	}

	/**
	 * Desconto simplificado mensal: o percentual da tabela sobre o limite da primeira faixa.
	 */
	public BigDecimal getVlDescontoSimplificado() {
		// With no bands, or a first band without a limit, there is no base for the percentage, so
		// the discount is zero.
		if (faixas.isEmpty() || faixas.get(0).getVlFaixaIr() == null) {
			return BigDecimal.ZERO;
		}
		// The percentage is a whole number, hence the division by 100. For example, a limit of
		// 2259.20 at 25 gives 2259.20 × 25 / 100 = 564.80, rounded half up to cents.
		return faixas.get(0).getVlFaixaIr().multiply(percentualDescontoSimplificado).divide(new BigDecimal("100"), 2, RoundingMode.HALF_UP);
	}

	/**
	 * This returns the internal list itself, so reordering or changing it alters every later
	 * lookup on this object.
	 */
	public List<SrhImpostoRendaPfFaixaModel> getFaixas() {
		return faixas;
	}

	/**
	 * Alíquota da faixa em que a base cai (zero sem tabela).
	 */
	public BigDecimal getAliquotaPorValorBase(BigDecimal valorBase) {
		SrhImpostoRendaPfFaixaModel faixa = getFaixaPorValorBase(valorBase);
		return faixa == null || faixa.getVlAliquotaIr() == null ? BigDecimal.ZERO : faixa.getVlAliquotaIr();
	}

	/**
	 * Parcela a deduzir da faixa em que a base cai (zero sem tabela).
	 */
	public BigDecimal getVlDeducaoPorValorBase(BigDecimal valorBase) {
		SrhImpostoRendaPfFaixaModel faixa = getFaixaPorValorBase(valorBase);
		return faixa == null || faixa.getVlDeducaoIr() == null ? BigDecimal.ZERO : faixa.getVlDeducaoIr();
	}

	/**
	 * A faixa é a primeira cujo limite alcança a base; acima do último limite vale a última faixa.
	 */
	private SrhImpostoRendaPfFaixaModel getFaixaPorValorBase(BigDecimal valorBase) {
		if (faixas.isEmpty()) {
			return null;
		}
		// A null base counts as zero and so falls in the first band.
		BigDecimal base = valorBase == null ? BigDecimal.ZERO : valorBase;
		for (SrhImpostoRendaPfFaixaModel faixa : faixas) {
			// The comparison is inclusive: a base equal to a limit belongs to that band. With
			// limits 2259.20 and 2826.65, a base of 2259.20 takes the first band and 2259.21 the
			// second. A band with a null limit catches any base that reaches it.
			if (faixa.getVlFaixaIr() == null || base.compareTo(faixa.getVlFaixaIr()) <= 0) {
				return faixa;
			}
		}
		// A base above every limit uses the last band, so the highest rate applies without an
		// upper bound.
		return faixas.get(faixas.size() - 1);
	}
}
