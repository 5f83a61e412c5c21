/*
 * Carries one person's meal-allowance remittance: the person's id, whole days of right, the
 * allowance value and the discount reasons attached later.
 */
package es.solbetra.controlador.lancamento.valealimentacao.processar;

import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class RemessaValeAlimentacaoModelView {
	private BigDecimal valorAuxilio;
	private Integer idPessoaPublica;
	private Integer diasDeDireito;
	/**
	 * This stays null until setMotivosDesconto is called, because the constructor does not fill
	 * it.
	 */
	private List<RemessaValeAlimentacaoMotivosDescontoModelView> motivosDesconto;

	public BigDecimal getValorAuxilio() {
		return valorAuxilio;
	}

	public Integer getIdPessoaPublica() {
		return idPessoaPublica;
	}

	public Integer getDiasDeDireito() {
		return diasDeDireito;
	}

	public List<RemessaValeAlimentacaoMotivosDescontoModelView> getMotivosDesconto() {
		return motivosDesconto;
	}

	public void setMotivosDesconto(List<RemessaValeAlimentacaoMotivosDescontoModelView> motivosDesconto) {
		this.motivosDesconto = motivosDesconto;
	}

	/**
	 * The days of right (rounded to whole days) and the value of the allowance for the registration.
	 */
	public RemessaValeAlimentacaoModelView(BigDecimal quantidadeDiasDireito, BigDecimal valorAuxilio, SrhPessoaPublicaModel pessoaPublica) {
		// Days are rounded HALF_UP to a whole number: 21.5 becomes 22, 21.4 becomes 21, and null
		// becomes 0.
		this.diasDeDireito = quantidadeDiasDireito == null ? 0 : quantidadeDiasDireito.setScale(0, RoundingMode.HALF_UP).intValue();
		this.valorAuxilio = valorAuxilio;
		// The person is dereferenced without a check, so it must not be null.
		this.idPessoaPublica = pessoaPublica.getIdPessoaPublica();
	}
}
