/*
 * Keeps a servant's gratified function assignment alongside values read from it. These are the
 * assignment id, the servant's person id, the function code as trimmed text, and the entry and
 * exit dates. A missing servant gives a null person id, and a missing function or code gives a
 * null code.
 */
package es.solbetra.business.calculo.vo;

import es.solbetra.model.pessoa.publica.servidor.SrhServidorFuncaoGratificadaModel;

import java.util.Date;

/**
 * Função gratificada ocupada por um servidor: código, período de ocupação e a função.
 */
public class FuncaoGratificadaVO {

	private Integer idServidorFuncaoGratificada;
	private Integer idPessoaPublica;
	private String codigo;
	private Date dtEntrada;
	private Date dtSaida;
	private SrhServidorFuncaoGratificadaModel servidorFuncaoGratificada;

	/**
	 * The assignment must not be null; it is stored and read immediately.
	 */
	public FuncaoGratificadaVO(SrhServidorFuncaoGratificadaModel servidorFuncaoGratificada) {
		this.servidorFuncaoGratificada = servidorFuncaoGratificada;
		this.idServidorFuncaoGratificada = servidorFuncaoGratificada.getIdServidorFuncaoGratificada();
		this.idPessoaPublica = servidorFuncaoGratificada.getServidor() == null ? null : servidorFuncaoGratificada.getServidor().getIdPessoaPublica();
		// String.valueOf turns the code into text whatever its type, and trim removes surrounding
		// spaces, e.g. " 12 " becomes "12".
		this.codigo = servidorFuncaoGratificada.getFuncaoGratificada() == null || servidorFuncaoGratificada.getFuncaoGratificada().getCodigo() == null
				? null : String.valueOf(servidorFuncaoGratificada.getFuncaoGratificada().getCodigo()).trim();
		this.dtEntrada = servidorFuncaoGratificada.getDtEntrada();
		this.dtSaida = servidorFuncaoGratificada.getDtSaida();
	}

	public Integer getIdServidorFuncaoGratificada() {
		return idServidorFuncaoGratificada;
	}

	public Integer getIdPessoaPublica() {
		return idPessoaPublica;
	}

	public String getCodigo() {
		return codigo;
	}

	public Date getDtEntrada() {
		return dtEntrada;
	}

	public Date getDtSaida() {
		return dtSaida;
	}

	public SrhServidorFuncaoGratificadaModel getServidorFuncaoGratificada() {
		return servidorFuncaoGratificada;
	}
}
