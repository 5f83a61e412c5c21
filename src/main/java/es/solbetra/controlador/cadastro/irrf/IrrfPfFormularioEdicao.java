package es.solbetra.controlador.cadastro.irrf;

import java.math.BigDecimal;
import java.util.Date;

public class IrrfPfFormularioEdicao {
	private Date dtVigenciaImpostoRendaPF;
	private Object tipoCalculo;
	private Object vlMinimoRetencao;
	private Object vlAbateDependente;
	private Object valorIsencaoInativos;
	private BigDecimal percentual;
	private Object idImpostoRendaPF;
	private IrrfPfFaixaVO irrfPfFaixa1;
	private IrrfPfFaixaVO irrfPfFaixa2;
	private IrrfPfFaixaVO irrfPfFaixa3;
	private IrrfPfFaixaVO irrfPfFaixa4;

	public Date getDtVigenciaImpostoRendaPF() {
		return dtVigenciaImpostoRendaPF;
	}

	public Object getTipoCalculo() {
		return tipoCalculo;
	}

	public Object getVlMinimoRetencao() {
		return vlMinimoRetencao;
	}

	public Object getVlAbateDependente() {
		return vlAbateDependente;
	}

	public Object getValorIsencaoInativos() {
		return valorIsencaoInativos;
	}

	public BigDecimal getPercentual() {
		return percentual;
	}

	public Object getIdImpostoRendaPF() {
		return idImpostoRendaPF;
	}

	public IrrfPfFaixaVO getIrrfPfFaixa1() {
		return irrfPfFaixa1;
	}

	public IrrfPfFaixaVO getIrrfPfFaixa2() {
		return irrfPfFaixa2;
	}

	public IrrfPfFaixaVO getIrrfPfFaixa3() {
		return irrfPfFaixa3;
	}

	public IrrfPfFaixaVO getIrrfPfFaixa4() {
		return irrfPfFaixa4;
	}
}
