package es.solbetra.model.lancamento;

import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.pessoa.SrhPessoaJuridicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpCategoriaTrabalhadorType;
import java.math.BigDecimal;

public class SrhOutrasContribuicoesModel {
	private SrhPessoaJuridicaModel empregador;
	private BigDecimal vlBase;
	private TpCategoriaTrabalhadorType categoriaTrabalhador;
	private SrhPessoaPublicaModel pessoaPublica;
	private SrhCompetenciaModel competencia;
	private SrhCompetenciaModel competenciaFim;

	public SrhPessoaJuridicaModel getEmpregador() {
		return empregador;
	}

	public BigDecimal getVlBase() {
		return vlBase;
	}

	public TpCategoriaTrabalhadorType getCategoriaTrabalhador() {
		return categoriaTrabalhador;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public SrhCompetenciaModel getCompetencia() {
		return competencia;
	}

	public SrhCompetenciaModel getCompetenciaFim() {
		return competenciaFim;
	}
}
