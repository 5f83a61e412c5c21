package es.solbetra.business.rescisao;

import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import java.util.Date;
import java.util.List;

public class RescisaoEmLoteModelView {
	private Date dtUltimoDiaCompetencia;
	private List listaPessoaPublicaCessao;
	private boolean calculoJaExecutado;
	private Integer matricula;

	public Date getDtUltimoDiaCompetencia() {
		return dtUltimoDiaCompetencia;
	}

	public void setListaPessoaPublicaCessao(List listaPessoaPublicaCessao) {
		this.listaPessoaPublicaCessao = listaPessoaPublicaCessao;
	}

	public void validarInconsistencias() {
		throw new UnsupportedOperationException("GAP");
	}

	public RescisaoEmLoteModelView(SrhPessoaPublicaModel srhPessoaPublicaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public static List<RescisaoEmLoteModelView> filtrarSelecionados(List<RescisaoEmLoteModelView> lista) {
		throw new UnsupportedOperationException("GAP");
	}

	public Integer getMatricula() {
		return matricula;
	}

	public void setDtUltimoDiaCompetencia(Date dtUltimoDiaCompetencia) {
		this.dtUltimoDiaCompetencia = dtUltimoDiaCompetencia;
	}

	public void setCalculoJaExecutado(boolean calculoJaExecutado) {
		this.calculoJaExecutado = calculoJaExecutado;
	}
}
