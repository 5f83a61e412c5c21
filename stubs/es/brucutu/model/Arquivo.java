package es.brucutu.model;

import es.model.sgpm.model.BancoModel;
import es.solbetra.model.SrhCompetenciaModel;

/**
 * Stand-in for outside code (es.brucutu.model).
 */
public class Arquivo {
	private Object conteudoArquivo;
	private String nomeArquivo;
	private Object repreBancario;
	private SrhCompetenciaModel competencia;
	private BancoModel banco;

	public boolean estaValido() {
		throw new UnsupportedOperationException("GAP");
	}

	public Object getConteudoArquivo() {
		return conteudoArquivo;
	}

	public String getNomeArquivo() {
		return nomeArquivo;
	}

	public Arquivo(String texto, byte[] octetos) {
		throw new UnsupportedOperationException("GAP");
	}

	public Object getRepreBancario() {
		return repreBancario;
	}

	public SrhCompetenciaModel getCompetencia() {
		return competencia;
	}

	public BancoModel getBanco() {
		return banco;
	}
}
