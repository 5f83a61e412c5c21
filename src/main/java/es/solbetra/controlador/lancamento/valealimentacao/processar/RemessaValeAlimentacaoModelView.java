package es.solbetra.controlador.lancamento.valealimentacao.processar;

import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import java.math.BigDecimal;
import java.util.List;

public class RemessaValeAlimentacaoModelView {
	private BigDecimal valorAuxilio;
	private Integer idPessoaPublica;
	private Integer diasDeDireito;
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

	public RemessaValeAlimentacaoModelView(BigDecimal bigDecimal1, BigDecimal bigDecimal2, SrhPessoaPublicaModel srhPessoaPublicaModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
