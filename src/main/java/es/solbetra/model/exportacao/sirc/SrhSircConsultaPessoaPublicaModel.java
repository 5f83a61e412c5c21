package es.solbetra.model.exportacao.sirc;

import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import java.util.Date;

public class SrhSircConsultaPessoaPublicaModel {
	private SrhImportacaoSircModel importacaoSirc;
	private SrhPessoaPublicaModel pessoaPublica;
	private Date dataConsulta;
	private String informacoes;
	private String tipoBatimento;
	private Object indBatimento;
	private String nuDoc;
	private Object tipoIdCart;
	private String idCart;
	private String nuLivroSisobi;
	private String nuFolhaSisobi;
	private String nuTermoSisobi;
	private Date dataRegistro;
	private Date dataInsercao;
	private Date dataObito;
	private Object tpDocExportacaoSirc;

	public void setImportacaoSirc(SrhImportacaoSircModel importacaoSirc) {
		this.importacaoSirc = importacaoSirc;
	}

	public void setPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}

	public void setDataConsulta(Date dataConsulta) {
		this.dataConsulta = dataConsulta;
	}

	public void setInformacoes(String informacoes) {
		this.informacoes = informacoes;
	}

	public void setTipoBatimento(String tipoBatimento) {
		this.tipoBatimento = tipoBatimento;
	}

	public void setIndBatimento(Object indBatimento) {
		this.indBatimento = indBatimento;
	}

	public void setNuDoc(String nuDoc) {
		this.nuDoc = nuDoc;
	}

	public void setTipoIdCart(Object tipoIdCart) {
		this.tipoIdCart = tipoIdCart;
	}

	public void setIdCart(String idCart) {
		this.idCart = idCart;
	}

	public void setNuLivroSisobi(String nuLivroSisobi) {
		this.nuLivroSisobi = nuLivroSisobi;
	}

	public void setNuFolhaSisobi(String nuFolhaSisobi) {
		this.nuFolhaSisobi = nuFolhaSisobi;
	}

	public void setNuTermoSisobi(String nuTermoSisobi) {
		this.nuTermoSisobi = nuTermoSisobi;
	}

	public void setDataRegistro(Date dataRegistro) {
		this.dataRegistro = dataRegistro;
	}

	public void setDataInsercao(Date dataInsercao) {
		this.dataInsercao = dataInsercao;
	}

	public void setDataObito(Date dataObito) {
		this.dataObito = dataObito;
	}

	public void setTpDocExportacaoSirc(Object tpDocExportacaoSirc) {
		this.tpDocExportacaoSirc = tpDocExportacaoSirc;
	}
}
