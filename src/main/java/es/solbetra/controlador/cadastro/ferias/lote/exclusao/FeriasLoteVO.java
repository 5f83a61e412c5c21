/*
 * Holds one vacation batch row (id, month, year and vacation count), set once by the constructor
 * and read through getters only.
 */
package es.solbetra.controlador.cadastro.ferias.lote.exclusao;

public class FeriasLoteVO {
	private Integer idFeriasLote;
	private Integer mes;
	private Integer ano;
	private Integer quantidadeFerias;

	public FeriasLoteVO(Integer idFeriasLote, Integer mes, Integer ano, Integer quantidadeFerias) {
		this.idFeriasLote = idFeriasLote;
		this.mes = mes;
		this.ano = ano;
		this.quantidadeFerias = quantidadeFerias;
	}

	public Integer getIdFeriasLote() {
		return idFeriasLote;
	}

	public Integer getMes() {
		return mes;
	}

	public Integer getAno() {
		return ano;
	}

	public Integer getQuantidadeFerias() {
		return quantidadeFerias;
	}
}
