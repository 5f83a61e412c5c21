/*
 * Holds a calculation id and a person code, exposed only through getters.
 */
package es.solbetra.controlador.relatorio.recibopagamentoferias;

public class ReciboPagamentoFeriasParametros {
	private Integer idCalculo;
	private Integer codPessoa;

	public Integer getIdCalculo() {
		return idCalculo;
	}

	public Integer getCodPessoa() {
		return codPessoa;
	}
}
