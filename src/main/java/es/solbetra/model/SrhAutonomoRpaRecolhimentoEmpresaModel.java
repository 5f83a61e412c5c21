package es.solbetra.model;

import es.solbetra.model.esocial.SrhEsocialTabela1Model;
import es.solbetra.model.pessoa.SrhPessoaJuridicaModel;
import java.math.BigDecimal;

public class SrhAutonomoRpaRecolhimentoEmpresaModel {
	private SrhAutonomoRpaModel autonomoRpa;
	private SrhPessoaJuridicaModel empresa;
	private SrhEsocialTabela1Model categoriaTrabalhadorTabela1;
	private BigDecimal basePrevidencia;
	private BigDecimal descontoSeguradoPrevidencia;

	public void setAutonomoRpa(SrhAutonomoRpaModel autonomoRpa) {
		this.autonomoRpa = autonomoRpa;
	}

	public void setEmpresa(SrhPessoaJuridicaModel empresa) {
		this.empresa = empresa;
	}

	public void setCategoriaTrabalhadorTabela1(SrhEsocialTabela1Model categoriaTrabalhadorTabela1) {
		this.categoriaTrabalhadorTabela1 = categoriaTrabalhadorTabela1;
	}

	public void setBasePrevidencia(BigDecimal basePrevidencia) {
		this.basePrevidencia = basePrevidencia;
	}

	public void setDescontoSeguradoPrevidencia(BigDecimal descontoSeguradoPrevidencia) {
		this.descontoSeguradoPrevidencia = descontoSeguradoPrevidencia;
	}
}
