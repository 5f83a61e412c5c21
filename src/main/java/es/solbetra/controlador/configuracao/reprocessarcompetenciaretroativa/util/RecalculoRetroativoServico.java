package es.solbetra.controlador.configuracao.reprocessarcompetenciaretroativa.util;

import es.brucutu.model.Periodo;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.business.remessa.dirf.PeriodoDeducaoIrrfSimplificado;
import es.solbetra.controlador.configuracao.reprocessarcompetenciaretroativa.modelview.FormularioReprocessarCompetenciaRetroativaModelView;
import es.solbetra.model.SrhAgrupadorVerbaModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpCalculoType;
import java.util.List;
import java.util.Map;

public class RecalculoRetroativoServico {
	public TpCalculoType obterTpCalculo(Conexao conexao, FormularioReprocessarCompetenciaRetroativaModelView formularioReprocessarCompetenciaRetroativaModelView) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhVerbaModel> obterVerbasSelecionadasNaTela(Conexao conexao, FormularioReprocessarCompetenciaRetroativaModelView formularioReprocessarCompetenciaRetroativaModelView) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhCompetenciaModel obterCompetenciaInicio(FormularioReprocessarCompetenciaRetroativaModelView formularioReprocessarCompetenciaRetroativaModelView, CompetenciaBO competenciaBO) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhCompetenciaModel obterCompetenciaFim(FormularioReprocessarCompetenciaRetroativaModelView formularioReprocessarCompetenciaRetroativaModelView, CompetenciaBO competenciaBO) {
		throw new UnsupportedOperationException("GAP");
	}

	public Boolean isSelecionadaVerbaDeducaoIrrfSimplificado(List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<PeriodoDeducaoIrrfSimplificado> obterListaPeriodoDeducaoIrrfSimplificado(Conexao conexao, Periodo periodo) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhVerbaModel> obterListVerbaDeducaoIrrfSimplificado(Conexao conexao, List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhVerbaModel> obterListVerbaValorIsentoImpostoRendaInativo(Conexao conexao, List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public Map<Integer, List<SrhAgrupadorVerbaModel>> obterAgrupadoresVerba(Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhPessoaPublicaModel> obterListaPessoasPublicas(Conexao conexao, TpCalculoType tpCalculoType, SrhCompetenciaModel srhCompetenciaModel, FormularioReprocessarCompetenciaRetroativaModelView formularioReprocessarCompetenciaRetroativaModelView) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhCalculoModel> obterCalculos(Conexao conexao, TpCalculoType tpCalculoType, SrhPessoaPublicaModel srhPessoaPublicaModel, SrhCompetenciaModel srhCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public RecalculoRetroativoServico(AuxSessionModel auxSessionModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
