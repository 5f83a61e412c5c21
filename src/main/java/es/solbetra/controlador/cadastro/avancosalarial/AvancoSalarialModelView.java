package es.solbetra.controlador.cadastro.avancosalarial;

import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import java.math.BigDecimal;
import java.util.Date;

public class AvancoSalarialModelView {
	private boolean avancoNaDataDeEfetivacao;
	private Boolean perdeuDireitoAvancoSalarial;
	private Integer idCargo;
	private Integer idNivelAtual;
	private BigDecimal valorNivelAtual;
	private BigDecimal valorProximoNivel;
	private Date maiorDtAlteracao;
	private Date dataAvanco;
	private Integer quantidadeDiasAfastamentoProrroga;
	private Integer quantidadeDiasEstagioProbatorio;
	private Date dataBase;
	private Boolean ajusteLeiCongelamento;
	private boolean selecionado;
	private Integer idPessoaPublica;
	private Object matricula;
	private Object nome;
	private String proximoNivel;
	private Object nivelAtual;
	private Object quantidadeDiasAfastamentoProrrogaListagem;
	private String mensagemConsistencia;
	private String iconeConsistencia;
	private Integer idProximoNivelSalarial;

	public boolean isAvancoNaDataDeEfetivacao() {
		return avancoNaDataDeEfetivacao;
	}

	public void setSelecionado(boolean selecionado) {
		this.selecionado = selecionado;
	}

	public Boolean getPerdeuDireitoAvancoSalarial() {
		return perdeuDireitoAvancoSalarial;
	}

	public Integer getIdCargo() {
		return idCargo;
	}

	public void setDataBase(Date dataBase) {
		this.dataBase = dataBase;
	}

	public void setDataAvanco(Date dataAvanco) {
		this.dataAvanco = dataAvanco;
	}

	public void setAvancoNaDataDeEfetivacao(boolean avancoNaDataDeEfetivacao) {
		this.avancoNaDataDeEfetivacao = avancoNaDataDeEfetivacao;
	}

	public void setQuantidadeDiasAfastamentoProrroga(Integer quantidadeDiasAfastamentoProrroga) {
		this.quantidadeDiasAfastamentoProrroga = quantidadeDiasAfastamentoProrroga;
	}

	public void setQuantidadeDiasEstagioProbatorio(Integer quantidadeDiasEstagioProbatorio) {
		this.quantidadeDiasEstagioProbatorio = quantidadeDiasEstagioProbatorio;
	}

	public Integer getIdNivelAtual() {
		return idNivelAtual;
	}

	public void setIconeConsistencia(String iconeConsistencia) {
		this.iconeConsistencia = iconeConsistencia;
	}

	public void setMensagemConsistencia(String mensagemConsistencia) {
		this.mensagemConsistencia = mensagemConsistencia;
	}

	public BigDecimal getValorNivelAtual() {
		return valorNivelAtual;
	}

	public BigDecimal getValorProximoNivel() {
		return valorProximoNivel;
	}

	public Date getMaiorDtAlteracao() {
		return maiorDtAlteracao;
	}

	public Date getDataAvanco() {
		return dataAvanco;
	}

	public Integer getQuantidadeDiasAfastamentoProrroga() {
		return quantidadeDiasAfastamentoProrroga;
	}

	public Integer getQuantidadeDiasEstagioProbatorio() {
		return quantidadeDiasEstagioProbatorio;
	}

	public void setMaiorDtAlteracao(Date maiorDtAlteracao) {
		this.maiorDtAlteracao = maiorDtAlteracao;
	}

	public void setAjusteLeiCongelamento(Boolean ajusteLeiCongelamento) {
		this.ajusteLeiCongelamento = ajusteLeiCongelamento;
	}

	public Date getDataBase() {
		return dataBase;
	}

	public void setPerdeuDireitoAvancoSalarial(Boolean perdeuDireitoAvancoSalarial) {
		this.perdeuDireitoAvancoSalarial = perdeuDireitoAvancoSalarial;
	}

	public Boolean getAjusteLeiCongelamento() {
		return ajusteLeiCongelamento;
	}

	public boolean isSelecionado() {
		return selecionado;
	}

	public Integer getIdPessoaPublica() {
		return idPessoaPublica;
	}

	public Object getMatricula() {
		return matricula;
	}

	public Object getNome() {
		return nome;
	}

	public String getProximoNivel() {
		return proximoNivel;
	}

	public Object getNivelAtual() {
		return nivelAtual;
	}

	public Object getQuantidadeDiasAfastamentoProrrogaListagem() {
		return quantidadeDiasAfastamentoProrrogaListagem;
	}

	public String getMensagemConsistencia() {
		return mensagemConsistencia;
	}

	public AvancoSalarialModelView(SrhPessoaPublicaModel srhPessoaPublicaModel, Date date) {
		throw new UnsupportedOperationException("GAP");
	}

	public Integer getIdProximoNivelSalarial() {
		return idProximoNivelSalarial;
	}

	public void setIdProximoNivelSalarial(Integer idProximoNivelSalarial) {
		this.idProximoNivelSalarial = idProximoNivelSalarial;
	}

	public void setProximoNivel(String proximoNivel) {
		this.proximoNivel = proximoNivel;
	}

	public void setValorProximoNivel(BigDecimal valorProximoNivel) {
		this.valorProximoNivel = valorProximoNivel;
	}
}
