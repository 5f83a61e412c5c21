/*
 * Turns one AvancoSalarialModelView into a flat report row. The constructor reads every value
 * once, converting matricula, name and current level to plain types, and the getters return what
 * it stored. getValorDiferenca is computed on each call from the two stored values. Later changes
 * to the source view do not reach the row, except through shared mutable objects such as the Date
 * instances, which are referenced, not copied.
 */
package es.solbetra.controlador.relatorio.aquisicaotemposervico;

import es.solbetra.controlador.cadastro.avancosalarial.AvancoSalarialModelView;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Linha do relatório de aquisição de tempo de serviço (avanço salarial da competência): o servidor,
 * o nível atual e o próximo com os valores, as datas base e de avanço e os dias que prorrogam o
 * avanço.
 */
public class ServidorTempoServico {
	private Integer idPessoaPublica;
	private Integer matricula;
	private String nome;
	private String nivelAtual;
	private String proximoNivel;
	private BigDecimal valorNivelAtual;
	private BigDecimal valorProximoNivel;
	private Date dataBase;
	private Date dataAvanco;
	/**
	 * Boxed, so null when the source view has no count.
	 */
	private Integer quantidadeDiasAfastamentoProrroga;
	private Integer quantidadeDiasEstagioProbatorio;
	private boolean avancoNaDataDeEfetivacao;
	private boolean perdeuDireitoAvancoSalarial;
	private String mensagemConsistencia;

	/**
	 * The argument must be non-null; every getter on it is called.
	 */
	public ServidorTempoServico(AvancoSalarialModelView avancoSalarialModelView) {
		this.idPessoaPublica = avancoSalarialModelView.getIdPessoaPublica();
		Object matriculaView = avancoSalarialModelView.getMatricula();
		// matricula arrives as an Object and is parsed from its text, e.g. 1234 or "1234" gives
		// 1234; non-numeric text throws NumberFormatException.
		this.matricula = matriculaView == null ? null : Integer.valueOf(matriculaView.toString());
		this.nome = avancoSalarialModelView.getNome() == null ? null : avancoSalarialModelView.getNome().toString();
		// Name and current level keep null as null; anything else becomes its toString text.
		this.nivelAtual = avancoSalarialModelView.getNivelAtual() == null ? null : avancoSalarialModelView.getNivelAtual().toString();
		this.proximoNivel = avancoSalarialModelView.getProximoNivel();
		this.valorNivelAtual = avancoSalarialModelView.getValorNivelAtual();
		this.valorProximoNivel = avancoSalarialModelView.getValorProximoNivel();
		this.dataBase = avancoSalarialModelView.getDataBase();
		this.dataAvanco = avancoSalarialModelView.getDataAvanco();
		this.quantidadeDiasAfastamentoProrroga = avancoSalarialModelView.getQuantidadeDiasAfastamentoProrroga();
		this.quantidadeDiasEstagioProbatorio = avancoSalarialModelView.getQuantidadeDiasEstagioProbatorio();
		this.avancoNaDataDeEfetivacao = avancoSalarialModelView.isAvancoNaDataDeEfetivacao();
		// A null flag counts as false, so the row never holds a null here.
		this.perdeuDireitoAvancoSalarial = Boolean.TRUE.equals(avancoSalarialModelView.getPerdeuDireitoAvancoSalarial());
		this.mensagemConsistencia = avancoSalarialModelView.getMensagemConsistencia();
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

	public String getNivelAtual() {
		return nivelAtual;
	}

	public String getProximoNivel() {
		return proximoNivel;
	}

	public BigDecimal getValorNivelAtual() {
		return valorNivelAtual;
	}

	public BigDecimal getValorProximoNivel() {
		return valorProximoNivel;
	}

	/**
	 * Diferença entre o valor do próximo nível e o do atual.
	 */
	public BigDecimal getValorDiferenca() {
		// Null when either value is missing; e.g. current 1500.00 and next 1650.50 give 150.50,
		// and a lower next value gives a negative difference.
		if (valorNivelAtual == null || valorProximoNivel == null) {
			return null;
		}
		return valorProximoNivel.subtract(valorNivelAtual);
	}

	public Date getDataBase() {
		return dataBase;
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

	public boolean isAvancoNaDataDeEfetivacao() {
		return avancoNaDataDeEfetivacao;
	}

	public boolean isPerdeuDireitoAvancoSalarial() {
		return perdeuDireitoAvancoSalarial;
	}

	public String getMensagemConsistencia() {
		return mensagemConsistencia;
	}
}
