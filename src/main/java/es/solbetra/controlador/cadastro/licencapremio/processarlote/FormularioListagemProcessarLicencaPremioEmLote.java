/*
 * Form of the batch licença-prêmio processing screen. The chosen configuration, an optional
 * matrícula and a consistency filter come in through getters. The computed rows, select options,
 * configuration description and a CSV flag go out through setters, and a messages holder is kept
 * alongside.
 */
package es.solbetra.controlador.cadastro.licencapremio.processarlote;

import es.brucutu.front.OpcaoParaSelect;
import es.brucutu.front.mensagem.EsMensagens;
import es.solbetra.types.TpConsistenciaLicencaPremioType;
import java.util.List;

public class FormularioListagemProcessarLicencaPremioEmLote {
	private Integer idConfiguracaoLicencaPremioEmLote;
	private Integer idPessoaPublica;
	private TpConsistenciaLicencaPremioType tipoConsistencia;
	/**
	 * Starts as an empty holder, and with no setter getEsMensagens never returns null.
	 */
	private EsMensagens esMensagens = new EsMensagens();
	/**
	 * Null until setPessoasParaLicencaPremioModelView is called; the getter returns the same list
	 * it was given.
	 */
	private List<PessoaParaLicencaPremioModelView> pessoasParaLicencaPremioModelView;
	/**
	 * Raw list of select options with a setter and no getter.
	 */
	private List opcoesConfiguracaoLicencaPremioEmLote;
	/**
	 * Defaults to false until the setter is called.
	 */
	private boolean gerarCsvComLogoDetalhado;
	/**
	 * Typed options for the consistency filter, set by the caller.
	 */
	private List<OpcaoParaSelect> opcoesTipoConsistencia;
	private String descricaoConfiguracaoLicencaPremioEmLote;

	public Integer getIdConfiguracaoLicencaPremioEmLote() {
		return idConfiguracaoLicencaPremioEmLote;
	}

	public Integer getIdPessoaPublica() {
		return idPessoaPublica;
	}

	public TpConsistenciaLicencaPremioType getTipoConsistencia() {
		return tipoConsistencia;
	}

	public void setPessoasParaLicencaPremioModelView(List<PessoaParaLicencaPremioModelView> pessoasParaLicencaPremioModelView) {
		this.pessoasParaLicencaPremioModelView = pessoasParaLicencaPremioModelView;
	}

	public void setOpcoesConfiguracaoLicencaPremioEmLote(List opcoesConfiguracaoLicencaPremioEmLote) {
		this.opcoesConfiguracaoLicencaPremioEmLote = opcoesConfiguracaoLicencaPremioEmLote;
	}

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public void setGerarCsvComLogoDetalhado(boolean gerarCsvComLogoDetalhado) {
		this.gerarCsvComLogoDetalhado = gerarCsvComLogoDetalhado;
	}

	public List<PessoaParaLicencaPremioModelView> getPessoasParaLicencaPremioModelView() {
		return pessoasParaLicencaPremioModelView;
	}

	public void setOpcoesTipoConsistencia(List<OpcaoParaSelect> opcoesTipoConsistencia) {
		this.opcoesTipoConsistencia = opcoesTipoConsistencia;
	}

	public void setDescricaoConfiguracaoLicencaPremioEmLote(String descricaoConfiguracaoLicencaPremioEmLote) {
		this.descricaoConfiguracaoLicencaPremioEmLote = descricaoConfiguracaoLicencaPremioEmLote;
	}

	public String getDescricaoConfiguracaoLicencaPremioEmLote() {
		return descricaoConfiguracaoLicencaPremioEmLote;
	}

	public boolean isGerarCsvComLogoDetalhado() {
		return gerarCsvComLogoDetalhado;
	}
}
