/*
 * Holds one registration's row on the salary-advance screen. The constructor fills the identity,
 * current position and current salary level as of a reference day. The advance rules then fill the
 * next level, the advance date, the day counts and the consistency message through setters. Each
 * row starts selected, with no lost right and no freeze adjustment.
 */
package es.solbetra.controlador.cadastro.avancosalarial;

import es.solbetra.model.SrhNivelSalarialModel;
import es.solbetra.model.SrhCargoModel;
import es.brucutu.utils.TreatNull;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import java.math.BigDecimal;
import java.util.Date;

public class AvancoSalarialModelView {
	/**
	 * A primitive flag, so it is false until set.
	 */
	private boolean avancoNaDataDeEfetivacao;
	/**
	 * Starts as false in the constructor, not null, so readers can unbox it without a null check.
	 */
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
	/**
	 * Like perdeuDireitoAvancoSalarial, set to false by the constructor.
	 */
	private Boolean ajusteLeiCongelamento;
	/**
	 * Starts true, so every row built by the constructor is included until the user unselects it.
	 */
	private boolean selecionado;
	private Integer idPessoaPublica;
	private Integer matricula;
	private String nome;
	private String proximoNivel;
	/**
	 * Built as the level number, " - " and the value formatted at the reference day.
	 */
	private String nivelAtual;
	private String mensagemConsistencia;
	private String iconeConsistencia;
	/**
	 * Filled by the advance rules together with proximoNivel and valorProximoNivel.
	 */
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

	public Integer getMatricula() {
		return matricula;
	}

	public String getNome() {
		return nome;
	}

	public String getProximoNivel() {
		return proximoNivel;
	}

	public String getNivelAtual() {
		return nivelAtual;
	}

	/**
	 * The days that pushed the advance: absences plus time in a commissioned post or function of
	 * trust.
	 */
	public Integer getQuantidadeDiasAfastamentoProrrogaListagem() {
		// Adds the afastamento-prorroga count to the estagio-probatorio count, e.g. 30 and 15 give
		// 45.
		return TreatNull.getInteger(quantidadeDiasAfastamentoProrroga) + TreatNull.getInteger(quantidadeDiasEstagioProbatorio);
	}

	public String getMensagemConsistencia() {
		return mensagemConsistencia;
	}

	/**
	 * The registration with its position and salary level in force on the given day, to be worked
	 * out by the advance rules (the data base starts as that day).
	 */
	public AvancoSalarialModelView(SrhPessoaPublicaModel pessoaPublica, Date dataReferencia) {
		// The registration must not be null, because its fields are read without a check.
		this.idPessoaPublica = pessoaPublica.getIdPessoaPublica();
		this.matricula = pessoaPublica.getMatricula();
		// A registration without a natural person gets a null name.
		this.nome = pessoaPublica.getPessoaFisica() == null ? null : pessoaPublica.getPessoaFisica().getNome();
		this.dataBase = dataReferencia;
		this.perdeuDireitoAvancoSalarial = false;
		this.ajusteLeiCongelamento = false;
		this.selecionado = true;
		// Without a reference day no position or level is looked up, so idCargo and the
		// current-level fields stay null.
		if (dataReferencia != null) {
			// A registration with no position at that day leaves idCargo null.
			SrhCargoModel cargo = pessoaPublica.getCargoPorUltimoInstanteDaCompetencia(dataReferencia);
			if (cargo != null) {
				this.idCargo = cargo.getIdSrhCargo();
			}
			// The number, the value and the text all come from the level in force on the reference
			// day, and the value and its formatted text are taken at that same day, so they agree.
			// For example, level 3 shows as "3 - " followed by its formatted value. With no level,
			// all three stay null.
			SrhNivelSalarialModel nivel = pessoaPublica.getNivelSalarial(dataReferencia);
			if (nivel != null) {
				this.idNivelAtual = nivel.getIdNivelSalarial();
				this.valorNivelAtual = nivel.getValor(dataReferencia);
				this.nivelAtual = nivel.getNrNivelSalarial() + " - " + nivel.getValorFormatado(dataReferencia);
			}
		}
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
