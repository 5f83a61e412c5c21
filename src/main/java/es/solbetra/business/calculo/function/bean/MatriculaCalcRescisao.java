/*
 * Extends MatriculaCalc with the rescisão record given at construction. Code that handles a
 * termination can read it through getRescisao, alongside the usual person and verba list.
 */
package es.solbetra.business.calculo.function.bean;

import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.lancamento.SrhRescisaoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

import java.util.List;

/**
 * Matrícula calculada com a rescisão informada.
 */
public class MatriculaCalcRescisao extends MatriculaCalc {
	private SrhRescisaoModel rescisao;

	public MatriculaCalcRescisao(SrhPessoaPublicaModel pessoaPublica, List<SrhVerbaModel> verbasPessoaPublica, SrhRescisaoModel rescisao) {
		super(pessoaPublica, verbasPessoaPublica);
		this.rescisao = rescisao;
	}

	public SrhRescisaoModel getRescisao() {
		return rescisao;
	}
}
