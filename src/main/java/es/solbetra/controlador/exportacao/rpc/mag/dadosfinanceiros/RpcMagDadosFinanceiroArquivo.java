/*
 * Builds the MAG financial-data export file for one competence month. It loads the monthly RPPS
 * calculations of EFETIVO and COMISSIONADO public persons for the session's entity, and keeps only
 * those holding at least one of items 22034, 22035, 22036 or 23011. Each kept calculation becomes
 * an InformacoesDadosFinanceiroExportacao row, to which the summed agrupador-206 advantages are
 * added. The rows are laid out by RpcMagDadosFinanceiro, and the accent-stripped records become
 * the bytes of a dated .txt Arquivo. If no row survives, an InconsistenciasException naming the
 * competence stops the export.
 */
package es.solbetra.controlador.exportacao.rpc.mag.dadosfinanceiros;

import es.brucutu.model.Arquivo;
import es.brucutu.utils.TrataNumero;
import es.brucutu.utils.TreatDate;
import es.brucutu.utils.TreatString;
import es.common.business.gerenciadortarefas.InconsistenciasException;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.controlador.exportacao.rpc.ExportacaoRpcFormulario;
import es.solbetra.controlador.exportacao.rpc.mag.dadosfinanceiros.dto.InformacoesDadosFinanceiroExportacao;
import es.solbetra.controlador.exportacao.rpc.mag.dadosfinanceiros.layout.RpcMagDadosFinanceiroLayout;
import es.solbetra.model.SrhAgrupadorVerbaModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.model.util.BigDecimalUtil;
import es.solbetra.servicos.calculo.SrhBuscarCalculoServico;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpPrevidenciaType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class RpcMagDadosFinanceiroArquivo {
	/**
	 * The connection feeds the calculation search, and the session supplies the entity code that
	 * limits the search.
	 */
	private Conexao conexao;
	private AuxSessionModel auxSession;

	public RpcMagDadosFinanceiroArquivo(Conexao conexao, AuxSessionModel auxSession){
		this.conexao = conexao;
		this.auxSession = auxSession;
		
	}
	
	public Arquivo processar(ExportacaoRpcFormulario formulario){
		return gerarExportacao(formulario);
	}
	
	private Arquivo gerarExportacao(ExportacaoRpcFormulario formulario){
		List<InformacoesDadosFinanceiroExportacao> lotesExportacao = gerarDadosParaExportacao(formulario);
		
		// An empty list aborts before any layout is built, so no empty file is ever returned.
		if(lotesExportacao.isEmpty()){
			throw new InconsistenciasException("Não há participantes do MAG com contribuição na competência "+this.formatarCompetencia(formulario));
		}
		
		RpcMagDadosFinanceiro layoutBO = new RpcMagDadosFinanceiro(lotesExportacao);
		RpcMagDadosFinanceiroLayout layout = layoutBO.obterLayout();
		
		// getBytes() with no argument encodes with the platform default charset.
		return new Arquivo(this.geraNomeArquivoDadosFinanceiroParticipantes(), layout.obterRegistrosParaOArquivoRetirandoAcentuacao().getBytes());
	}
	
	/**
	 * Monta os dados financeiros dos participantes com contribuição MAG na competência informada
	 * @return
	 */
	private List<InformacoesDadosFinanceiroExportacao> gerarDadosParaExportacao(ExportacaoRpcFormulario formulario){
		//Tipos de pessoa pública considerados na exportação
		List<TipoPessoaPublicaType> listaTpPessoaPublica = Arrays.asList(new TipoPessoaPublicaType[]{TipoPessoaPublicaType.EFETIVO, TipoPessoaPublicaType.COMISSIONADO});
		SrhCompetenciaModel competencia = new SrhCompetenciaModel(formulario.getMag().getCompetencia().getMes(), formulario.getMag().getCompetencia().getAno());
		
		// Only RPPS calculations of the two listed person types for this entity and month are
		// fetched; filtering by MAG items happens afterwards.
		List<SrhCalculoModel> listaCalculos = new SrhBuscarCalculoServico(this.conexao).listarCalculoMensalPessoaPublicaMag(auxSession.getCodEntidade(), listaTpPessoaPublica, competencia, TpPrevidenciaType.RPPS);
		
		List<InformacoesDadosFinanceiroExportacao> servidoresParaExportacao = new ArrayList<InformacoesDadosFinanceiroExportacao>();
		
		for(SrhCalculoModel calculo : listaCalculos){
			// Interessam somente aqueles participantes que tem contribuição MAG no mês
			if(!possuiContribuicaoMagNoMes(calculo)) {
				continue;
			}
			
			InformacoesDadosFinanceiroExportacao dto = new InformacoesDadosFinanceiroExportacao(calculo, formulario);
			
			//Valor total da remuneração
			BigDecimal vlrVerbasIncidenciaRPPS = this.somaVerbasIncidenciaRPPS(calculo);
			// The sum is scaled to two decimals before TrataNumero.soNumero, so, as the DTO's own
			// comment describes, 1234.5 becomes 1234.50 and is written without separator as
			// 123450.
			dto.setValorRemuneracaoContribuicaoMesRPPS(TrataNumero.soNumero(BigDecimalUtil.setScale2(vlrVerbasIncidenciaRPPS).toString()));

			servidoresParaExportacao.add(dto);
			
		}

		return servidoresParaExportacao;
	}
	
	/**
	 * Static and package-visible, so it can be called without a connection or session.
	 */
	static boolean possuiContribuicaoMagNoMes(SrhCalculoModel calculo) {
		return calculo.getItemPorVerba(22034)!= null 
				|| calculo.getItemPorVerba(22035)!= null
				|| calculo.getItemPorVerba(22036)!= null
				|| calculo.getItemPorVerba(23011)!= null
			;
		}
	
	private String formatarCompetencia(ExportacaoRpcFormulario formulario){
		// The month is left-padded with '0' to two characters, so month 3 gives "03/" followed by
		// the year, used only in the empty-export message.
		return TreatString.ajustaTamanhoAEsquerda(formulario.getMag().getCompetencia().getMes().toString(), 2, '0')+"/"+formulario.getMag().getCompetencia().getAno();
	}
	/**
	 * 
	 * @param calculo
	 * @return Valor referente as vantagens do MAG, ou seja, que contém o agrupador 206
	 */
	private BigDecimal somaVerbasIncidenciaRPPS(SrhCalculoModel calculo){
		// Starting from zero means a calculation with no matching items still yields a row, with
		// 0.00 as its remuneration.
		BigDecimal vlr = BigDecimal.ZERO;
		
		for(SrhItemCalculoModel item : calculo.getItens()){
			SrhVerbaModel verba = item.getVerba();
			
			// Only advantage items count; a discount item carrying agrupador 206 is ignored.
			if(verba.isVantagem()){
				if(this.isContemAgrupador(verba, 206)){//Contém vantagens verba do MAG
					vlr = vlr.add(item.getValor());
				}
			}
		}
		
		return vlr;
	}
	
	/**
	 * Returns true at the first matching agrupador; a null or empty collection gives false.
	 */
	private boolean isContemAgrupador(SrhVerbaModel verba, Integer nrAgrupador){
		if(verba.getAgrupadorVerbaCollection() != null && verba.getAgrupadorVerbaCollection().size() > 0){
			for(SrhAgrupadorVerbaModel agrupador : verba.getAgrupadorVerbaCollection()){
				if(agrupador.getAgrupador().getNrAgrupador().equals(nrAgrupador)){
					return true;
				}
			}
		}
		
		return false;
	}
	
	private String geraNomeArquivoDadosFinanceiroParticipantes() {
		StringBuilder sb = new StringBuilder();
		
		sb.append("ARQUIVO RETORNO - Patrocinador - ");
		// The name uses the day the export runs, not the competence, so two exports on one day get
		// the same name.
		sb.append(TreatDate.formatar(new Date(), "yyyyMMdd"));
		sb.append(".txt");
		
		return sb.toString();
	}
}
