/*
 * Backs the edit form for one meal-allowance entry. The loaded constructor copies the person and
 * the stored amounts, and gets the monthly value from the configuration: either the fixed value or
 * the value for the person's workload. From that monthly value and the days, it recomputes the
 * expected amount. The stored amount is flagged as manual when it cannot be checked against that
 * expected amount or when the two differ. The no-argument constructor leaves every field null
 * except esMensagens.
 */
package es.solbetra.controlador.lancamento.valealimentacao.consulta;

import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpValeAlimentacaoValorMensalType;
import java.math.RoundingMode;
import es.brucutu.front.mensagem.EsMensagens;
import es.solbetra.model.SrhValeAlimentacaoLancamentoModel;
import es.solbetra.model.lancamento.valealimentacao.SrhConfiguracaoValeAlimentacaoModel;
import es.solbetra.model.lancamento.valealimentacao.SrhConfiguracaoValeAlimentacaoValorPorCargaHorariaModel;
import java.math.BigDecimal;

public class FormularioEdicaoValeAlimentacaoLancamento {
	private Integer idValeAlimentacaoLancamento;
	private Integer idPessoaPublica;
	/**
	 * This starts as a new instance, so the getter is non-null unless the setter is given null.
	 */
	private EsMensagens esMensagens = new EsMensagens();
	/**
	 * This is true only when a stored total exists and no expected value could be computed, or the
	 * expected value differs from the total.
	 */
	private Boolean isValorManual;
	private BigDecimal valorTotalAlimentacao;
	private Integer quantidadeDiasDireito;
	private Integer matricula;
	private String nome;
	private BigDecimal valorMensal;
	private Integer quantidadeDiasEscala;

	public Integer getIdValeAlimentacaoLancamento() {
		return idValeAlimentacaoLancamento;
	}

	public Integer getIdPessoaPublica() {
		return idPessoaPublica;
	}

	public void setEsMensagens(EsMensagens esMensagens) {
		this.esMensagens = esMensagens;
	}

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public Boolean getIsValorManual() {
		return isValorManual;
	}

	public BigDecimal getValorTotalAlimentacao() {
		return valorTotalAlimentacao;
	}

	public Integer getQuantidadeDiasDireito() {
		return quantidadeDiasDireito;
	}

	public FormularioEdicaoValeAlimentacaoLancamento() {
	}

	/**
	 * The launch to edit, with the monthly value of the configuration for the person and the days
	 * of the person's scale; the value is taken as typed (manual) when it is not the one the days
	 * of right give.
	 */
	public FormularioEdicaoValeAlimentacaoLancamento(SrhValeAlimentacaoLancamentoModel lancamento, SrhConfiguracaoValeAlimentacaoModel configuracao, BigDecimal quantidadeDiasEscala) {
		this.idValeAlimentacaoLancamento = lancamento.getIdValeAlimentacaoLancamento();
		SrhPessoaPublicaModel pessoaPublica = lancamento.getPessoaPublica();
		if (pessoaPublica != null) {
			this.idPessoaPublica = pessoaPublica.getIdPessoaPublica();
			this.matricula = pessoaPublica.getMatricula();
			this.nome = pessoaPublica.getPessoaFisica() == null ? null : pessoaPublica.getPessoaFisica().getNome();
		}
		this.quantidadeDiasDireito = lancamento.getDiasDeDireito();
		this.valorTotalAlimentacao = lancamento.getValorAuxilio();
		// The field keeps only the integer part; for example, 21.7 scale days is stored as 21. The
		// calculation below uses the full BigDecimal parameter, which shadows the field.
		this.quantidadeDiasEscala = quantidadeDiasEscala == null ? null : quantidadeDiasEscala.intValue();
		this.valorMensal = valorMensal(configuracao, pessoaPublica);

		BigDecimal valorCalculado = null;
		// A calculation needs a monthly value, days of right and a positive number of scale days.
		// The signum check avoids dividing by zero or by a negative count.
		if (valorMensal != null && quantidadeDiasDireito != null && quantidadeDiasEscala != null && quantidadeDiasEscala.signum() > 0) {
			// When the days of right equal the integer part of the scale, the full monthly value
			// is expected. Otherwise it is prorated with two-place HALF_UP division: 300.00 / 22 =
			// 13.64, then 13.64 × 20 days = 272.80.
			valorCalculado = quantidadeDiasDireito.intValue() == quantidadeDiasEscala.intValue() ? valorMensal
					: valorMensal.setScale(2, RoundingMode.HALF_UP).divide(quantidadeDiasEscala, 2, RoundingMode.HALF_UP).multiply(new BigDecimal(quantidadeDiasDireito));
		}
		// compareTo ignores scale, so 272.8 and 272.80 count as equal. A null stored total is
		// never flagged as manual.
		this.isValorManual = valorTotalAlimentacao != null && (valorCalculado == null || valorTotalAlimentacao.compareTo(valorCalculado) != 0);
	}

	/**
	 * Returns null with no configuration, and the configured value when the type is FIXO.
	 * Otherwise it returns the value of the first workload entry whose id matches the person's
	 * workload. When nothing matches it returns ZERO, not null, so the expected amount becomes
	 * zero and any non-zero stored total is flagged as manual.
	 */
	private static BigDecimal valorMensal(SrhConfiguracaoValeAlimentacaoModel configuracao, SrhPessoaPublicaModel pessoaPublica) {
		if (configuracao == null) {
			return null;
		}
		if (TpValeAlimentacaoValorMensalType.FIXO.equals(configuracao.getTipoValorMensal())) {
			return configuracao.getValorMensal();
		}
		if (pessoaPublica != null && pessoaPublica.getCargaHoraria() != null && configuracao.getListaValorPorCargaHoraria() != null) {
			for (SrhConfiguracaoValeAlimentacaoValorPorCargaHorariaModel valor : configuracao.getListaValorPorCargaHoraria()) {
				if (valor.getCargaHoraria() != null && valor.getCargaHoraria().getIdCargaHoraria().equals(pessoaPublica.getCargaHoraria().getIdCargaHoraria())) {
					return valor.getValor();
				}
			}
		}
		return BigDecimal.ZERO;
	}

	public Integer getMatricula() {
		return matricula;
	}

	public String getNome() {
		return nome;
	}

	public BigDecimal getValorMensal() {
		return valorMensal;
	}

	public Integer getQuantidadeDiasEscala() {
		return quantidadeDiasEscala;
	}
}
